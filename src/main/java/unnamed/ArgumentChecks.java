/*
 * A single throwing helper.
 */
package unnamed;

/** A navigation argument that is missing or null where the destination needs one. */
public final class ArgumentChecks {
    private ArgumentChecks() {
    }

    /**
     * Always throws IllegalArgumentException with the message; it never returns.
     */
    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
