/*
 * Fixed touch-bounds expansion of 10 dp at start and end and 40 dp at top and bottom, aware of
 * layout direction. It has no fields, so all instances are equal, the hash is the same constant
 * for each, and toString prints these fixed values.
 */
package unnamed;

public final class TouchBoundsExpansion {
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Each comparison is of a constant with itself, so the result depends only on the type
        // check.
        return other instanceof TouchBoundsExpansion && DpValue.equalValues(10.0F, 10.0F)
                && DpValue.equalValues(40.0F, 40.0F) && DpValue.equalValues(10.0F, 10.0F)
                && DpValue.equalValues(40.0F, 40.0F);
    }

    @Override
    public final int hashCode() {
        // Hashes start, top, end and bottom in that order with multiplier 31, then adds the hash
        // of true for the direction flag.
        int hash = MathUtil.hashFloat(40.0F,
                MathUtil.hashFloat(10.0F, MathUtil.hashFloat(40.0F, Float.hashCode(10.0F) * 31, 31), 31), 31);
        return Boolean.hashCode(true) + hash;
    }

    @Override
    public final String toString() {
        String start = DpValue.formatDp(10.0F);
        String top = DpValue.formatDp(40.0F);
        String end = DpValue.formatDp(10.0F);
        String bottom = DpValue.formatDp(40.0F);
        return StringUtil.concat(MathUtil.newBuilder("DpTouchBoundsExpansion(start=", start, ", top=", top, ", end="),
                end, ", bottom=", bottom, ", isLayoutDirectionAware=true)");
    }
}
