/*
 * Immutable pair of horizontal and vertical alignment codes with value equality, a 31-based hash
 * and a toString that hands each code to its own describer.
 */
package unnamed;

public final class Alignment {
    /**
     * Presets list the horizontal code first: TOP_END is (2, 0) and BOTTOM_START is (0, 2).
     */
    public static final Alignment TOP_START = new Alignment(0, 0);
    public static final Alignment TOP_END = new Alignment(2, 0);
    public static final Alignment CENTER = new Alignment(1, 1);
    public static final Alignment BOTTOM_START = new Alignment(0, 2);
    public static final Alignment BOTTOM_END = new Alignment(2, 2);
    public final int horizontal;
    public final int vertical;

    public Alignment(int i, int i2) {
        this.horizontal = i;
        this.vertical = i2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The class must match exactly, not by instanceof; a null obj yields a null class and so
        // false.
        if (!Alignment.class.equals(obj != null ? obj.getClass() : null)) {
            return false;
        }
        obj.getClass();
        Alignment alignment = (Alignment) obj;
        return this.horizontal == alignment.horizontal && this.vertical == alignment.vertical;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the value itself, so (2, 0) hashes to 2 * 31 + 0 = 62.
        return Integer.hashCode(this.vertical) + (Integer.hashCode(this.horizontal) * 31);
    }

    @Override
    public final String toString() {
        return "Alignment(horizontal=" + HorizontalAlignment.describe(this.horizontal) + ", vertical=" + VerticalAlignment.describe(this.vertical) + ")";
    }
}
