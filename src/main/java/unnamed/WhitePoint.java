/*
 * Chromaticity coordinates of a white point, with value equality and a conversion to XYZ
 * normalised so that Y is 1.
 */
package unnamed;

public final class WhitePoint {
    public final float x;
    public final float y;

    public WhitePoint(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public final float[] toXyz() {
        float f = this.x;
        float f2 = this.y;
        // X is x/y, Y is 1 and Z is (1-x-y)/y; for example, x 0.3127 and y 0.3290 give about
        // 0.9505, 1 and 1.0891. When y is zero the result is infinite or NaN.
        return new float[]{f / f2, 1.0f, ((1.0f - f) - f2) / f2};
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WhitePoint)) {
            return false;
        }
        WhitePoint whitePoint = (WhitePoint) other;
        // Float.compare treats NaN as equal to itself and separates 0.0 from -0.0, unlike ==.
        return Float.compare(this.x, whitePoint.x) == 0 && Float.compare(this.y, whitePoint.y) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.y) + (Float.hashCode(this.x) * 31);
    }

    @Override
    public final String toString() {
        return "WhitePoint(x=" + this.x + ", y=" + this.y + ")";
    }
}
