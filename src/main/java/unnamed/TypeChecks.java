/*
 * Throws UnsupportedOperationException with the given message whenever fail is called, so fail
 * never returns.
 */
package unnamed;

/** A navigation argument of a type a bundle can't carry. */
public final class TypeChecks {
    private TypeChecks() {
    }

    public static void fail(String message) {
        throw new UnsupportedOperationException(message);
    }
}
