/*
 * Throws IllegalArgumentException with the caller's message; this helper never returns normally.
 */
package unnamed;

/** A navigation argument that is missing or null where the destination needs one. */
public final class ErrorUtils {
    private ErrorUtils() {
    }

    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }
}
