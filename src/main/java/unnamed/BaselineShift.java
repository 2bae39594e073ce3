/*
 * Immutable value holding one float multiplier, with equality, hash and text form all derived from
 * that float.
 */
package unnamed;

public final class BaselineShift {
    public final float multiplier;

    public BaselineShift(float multiplier) {
        this.multiplier = multiplier;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof BaselineShift) {
            // Float.compare, unlike ==, equates NaN with NaN and separates 0.0f from -0.0f, which
            // keeps equals consistent with Float.hashCode.
            if (Float.compare(this.multiplier, ((BaselineShift) obj).multiplier) == 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.multiplier);
    }

    @Override
    public final String toString() {
        return "BaselineShift(multiplier=" + this.multiplier + ")";
    }
}
