/*
 * Spring animation spec made of a damping ratio, a stiffness and an optional visibility threshold.
 * convert turns it into a VectorSpring, using the converter's toVector to turn the threshold into
 * a vector. Equality and hash cover all three fields.
 */
package unnamed;

public final class SpringSpec implements AnimSpec {
    public final float dampingRatio;
    public final float stiffness;
    public final Object visibilityThreshold;

    public SpringSpec(float dampingRatio, float stiffness, Object visibilityThreshold) {
        this.dampingRatio = dampingRatio;
        this.stiffness = stiffness;
        this.visibilityThreshold = visibilityThreshold;
    }

    @Override
    public final VectorResolver convert(ValueConverter converter) {
        Object obj = this.visibilityThreshold;
        // A null threshold stays null and skips the converter.
        AnimVector vector = obj == null ? null : (AnimVector) converter.toVector.invoke(obj);
        float f = this.dampingRatio;
        float f2 = this.stiffness;
        return new VectorSpring(f, f2, vector);
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof SpringSpec)) {
            return false;
        }
        SpringSpec springSpec = (SpringSpec) other;
        // The floats are compared with ==, so NaN never matches and 0.0 equals -0.0.
        return springSpec.dampingRatio == this.dampingRatio && springSpec.stiffness == this.stiffness && AppUtils.objectsEqual(springSpec.visibilityThreshold, this.visibilityThreshold);
    }

    @Override
    public final int hashCode() {
        Object obj = this.visibilityThreshold;
        int hash = Bits.hashAdd(this.dampingRatio, (obj != null ? obj.hashCode() : 0) * 31, 31);
        return Float.hashCode(this.stiffness) + hash;
    }

    public SpringSpec(Object obj) {
        // Convenience constructor with damping 1 and stiffness 1500 around the given threshold.
        this(1.0f, 1500.0f, obj);
    }
}
