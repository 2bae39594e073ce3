/*
 * A stateless singleton whose toString is "Instrumental". Any two InstrumentalItem objects are
 * equal and share one fixed hash code, so instances compare by type alone.
 */
package unnamed;

public final class InstrumentalItem extends OutlineUtils {
    public static final InstrumentalItem INSTANCE = new InstrumentalItem();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InstrumentalItem)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return 416404224;
    }

    @Override
    public final String toString() {
        return "Instrumental";
    }
}
