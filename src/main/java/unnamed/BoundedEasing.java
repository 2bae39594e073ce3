/*
 * Easing whose transform passes x to MathHelpers.lerp with the fixed bounds 0.4 and 1.0.
 */
package unnamed;

public final class BoundedEasing extends EasingBase {
    public BoundedEasing(byte kind) {
        super(kind);
    }

    @Override
    public final float transform(float x) {
        return MathHelpers.lerp(0.4f, 1.0f, x);
    }
}
