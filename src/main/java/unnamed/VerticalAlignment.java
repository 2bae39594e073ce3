/*
 * Aligns a child within a packed space value by handing the work to a VerticalBias.
 */
package unnamed;

public final class VerticalAlignment implements AlignmentStrategy {
    public final VerticalBias alignment;

    public VerticalAlignment(VerticalBias alignment) {
        this.alignment = alignment;
    }

    @Override
    public final int align( LayoutDir layoutDirection, long space, int placeable) {
        // Only the low 32 bits of space are used, so a space of (7L << 32) | 120 aligns within
        // 120.
        return this.alignment.align(placeable, (int) (space & 0xffffffffL));
    }

    @Override
    public boolean equals(Object other) {
        return this == other || other instanceof VerticalAlignment && this.alignment.equals(((VerticalAlignment) other).alignment);
    }

    @Override
    public int hashCode() {
        // Hashes the bias alone.
        return Float.hashCode(this.alignment.bias);
    }

    @Override
    public String toString() {
        return "Vertical(alignment=" + this.alignment + ')';
    }
}
