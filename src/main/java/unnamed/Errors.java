/*
 * illegalArgument raises IllegalArgumentException and fail raises UnsupportedOperationException,
 * each carrying the caller's message unchanged.
 */
package unnamed;

/**
 * Failures the generated argument and binding code raises; each throws, so the code after a call
 * never runs.
 */
public final class Errors {
    private Errors() {
    }

    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void fail(String message) {
        throw new UnsupportedOperationException(message);
    }
}
