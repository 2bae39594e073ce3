/*
 * One helper for closing a resource after a block has run.
 */
package unnamed;

/**
 * Closing helpers, handed on to the Kotlin standard library.
 */
public final class Closeables {
    private Closeables() {
    }

    /** Closes the resource; a failure while closing is added to cause when there is one. */
    public static void closeFinally(AutoCloseable resource, Throwable cause) {
        // With no cause the close failure is thrown as it is; a null resource is skipped.
        kotlin.jdk7.AutoCloseableKt.closeFinally(resource, cause);
    }
}
