/*
 * Keeps the start and target floats of an animation, seeds valueState from the start value, and
 * builds an AnimatableState from the repeating spec and the shared float converter. getValue reads
 * valueState through a FlagState cast.
 */
package unnamed;

public final class AnimatedFloatState implements ValueFlow {
    public boolean initialized;
    public boolean isAnimating;
    public long lastFrameTime;
    public final androidx.compose.animation.core.c animationSpec;
    public Float startValue;
    public Float targetValue;
    public final StateFlowHolder valueState;
    public AnimatableState animatable;

    public AnimatedFloatState(androidx.compose.animation.core.c animationSpec, Float startValue, Float targetValue, RepeatingAnimationSpec repeatingAnimationSpec) {
        this.animationSpec = animationSpec;
        this.startValue = startValue;
        this.targetValue = targetValue;
        this.valueState = androidx.compose.runtime.m.g(startValue);
        Float initial = this.startValue;
        Float target = this.targetValue;
        VectorConverter vectorConverter = ListFactory.FLOAT_CONVERTER;
        // The animation is built from the fields that were just assigned, so it runs between the
        // same start and target values that were passed in.
        this.animatable = new AnimatableState(repeatingAnimationSpec, vectorConverter, initial, target, null);
    }

    @Override
    public final Object getValue() {
        return ((FlagState) this.valueState).getValue();
    }
}
