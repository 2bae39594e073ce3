/*
 * Positions content along one axis by a bias: align passes the bias and half the free space to
 * MathUtil.biasOffset. Equality and hashing both use the float's bits.
 */
package unnamed;

public final class VerticalBias implements BiasLayout {
    public final float bias;

    public VerticalBias(float f) {
        this.bias = f;
    }

    @Override
    public final int align(int i, int i2) {
        // For example, i = 100 and i2 = 300 give a half-gap of 100.0f for biasOffset to scale.
        return MathUtil.biasOffset(1.0f, this.bias, (i2 - i) / 2.0f);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VerticalBias)) {
            return false;
        }
        // Float.compare makes NaN equal to NaN and keeps 0.0f apart from -0.0f, which matches
        // Float.hashCode below.
        return Float.compare(this.bias, ((VerticalBias) obj).bias) == 0;
    }

    public final int hashCode() {
        return Float.hashCode(this.bias);
    }

    public final String toString() {
        return "Vertical(bias=" + this.bias + ")";
    }
}
