/*
 * Immutable path node holding two coordinate pairs, (x1, y1) and (x2, y2), and passing 2 to the
 * PathNode constructor. Equality and hashing cover all four floats.
 */
package unnamed;

public final class ReflectiveCurveTo extends PathNode {

    public final float x1;

    public final float y1;

    public final float x2;

    public final float y2;

    public ReflectiveCurveTo(float x1, float y1, float x2, float y2) {
        super(2);
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ReflectiveCurveTo)) {
            return false;
        } else  {
            ReflectiveCurveTo that = (ReflectiveCurveTo) other;
            // Float.compare treats NaN as equal to NaN and separates 0.0 from -0.0, so two nodes
            // differing only in the sign of a zero are not equal.
            if (Float.compare(this.x1, that.x1) != 0) {
                return false;
            } else if (Float.compare(this.y1, that.y1) != 0) {
                return false;
            } else if (Float.compare(this.x2, that.x2) != 0) {
                return false;
            } else {
                return Float.compare(this.y2, that.y2) == 0;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Folds x1, y1 and x2 in order through MathUtil.combineHash with multiplier 31, then adds
        // y2's hash. The hash covers the same four fields that equals compares.
        return Float.hashCode(this.y2) + MathUtil.combineHash(this.x2, MathUtil.combineHash(this.y1, Float.hashCode(this.x1) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        return MathUtil.beginString("ReflectiveCurveTo(x1=", this.x1, ", y1=", this.y1, ", x2=").append(this.x2).append(", y2=").append(this.y2).append(")").toString();
    }
}
