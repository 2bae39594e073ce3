/*
 * Holds the settings of a scale animation, with value equality: a target scale, a transform origin
 * packed into a long, and an animation spec.
 */
package unnamed;

public final class ScaleConfig {
    public final float scale;
    public final AnimSpec animationSpec;
    public final long transformOrigin;

    public ScaleConfig(float scale, long transformOrigin, AnimSpec animationSpec) {
        this.scale = scale;
        this.transformOrigin = transformOrigin;
        this.animationSpec = animationSpec;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ScaleConfig)) {
            return false;
        }
        ScaleConfig scaleConfig = (ScaleConfig) other;
        // The scale is compared with ==, so a NaN scale never equals another instance. The origin
        // is compared through OriginCodec.
        return this.scale == scaleConfig.scale && OriginCodec.areEqual(this.transformOrigin, scaleConfig.transformOrigin) && AppUtils.objectsEqual(this.animationSpec, scaleConfig.animationSpec);
    }

    public final int hashCode() {
        // The scale's hash times 31 is combined with the origin, and the spec's hash is added.
        // animationSpec must not be null here.
        return this.animationSpec.hashCode() + FormatUtils.combineHash(this.transformOrigin, Float.hashCode(this.scale) * 31, 31);
    }

    public final String toString() {
        // The packed origin is formatted through OriginCodec rather than printed as a raw long.
        String b = OriginCodec.format(this.transformOrigin);
        return "ScaleConfig(scale=" + this.scale + ", transformOrigin=" + b + ", animationSpec=" + this.animationSpec + ")";
    }
}
