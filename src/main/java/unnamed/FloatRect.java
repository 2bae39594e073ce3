/*
 * Immutable four-float rectangle compared edge by edge through DpValue.equalValues, with a hash
 * built from all four edges using the multiplier 31.
 */
package unnamed;

public final class FloatRect {
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    public FloatRect(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        } else if(other == null) {
            return false;
        } else if(!(other instanceof FloatRect)) {
            return false;
        } else {
            FloatRect rect = (FloatRect)other;
            // Comparison stops at the first differing edge, in the order left, top, right, bottom.
            if(!DpValue.equalValues(this.left, rect.left)) {
                return false;
            } else if(!DpValue.equalValues(this.top, rect.top)) {
                return false;
            } else if(!DpValue.equalValues(this.right, rect.right)) {
                return false;
            } else {
                return DpValue.equalValues(this.bottom, rect.bottom);
            }
        }
    }

    @Override
    public final int hashCode() {
        // The running hash starts as left's hash times 31 and is passed through hashStep for top
        // and then right; bottom's hash is added last with no further multiply.
        int hash = Float.hashCode(this.left) * 31;
        int withTop = MathUtil.hashStep(this.top, hash, 31);
        int withRight = MathUtil.hashStep(this.right, withTop, 31);
        return Float.hashCode(this.bottom) + withRight;
    }
}
