/*
 * Adapts a zero-argument function into a one-argument one, and the kind byte chooses how the
 * action's result is applied to the argument. Some kinds only run the action and ignore the
 * argument. Others cast the argument to a layer, a drawing scope or an animated target and feed it
 * values read from the action. Every branch except kind 16 returns the shared unit value, and kind
 * 16 returns the action's own result. The argument must have the type its kind expects, or the
 * cast throws ClassCastException.
 */
package unnamed;

import androidx.activity.result.ActivityResult;

public final class ActionHandler implements ComposeFunction1 {

    /**
     * Selects the branch in invoke; any value not listed, including everything above 17, takes the
     * default branch.
     */
    public final byte kind;
    /**
     * Called on every invoke. Kinds 8 to 12 call it two or three times and use each result
     * separately.
     */
    public final ComposeFunction0 action;

    public ActionHandler(ComposeFunction0 action, byte kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke(Object p1) {
        byte kind = this.kind;
        UnitValue unit = UnitValue.INSTANCE;
        ComposeFunction0 action = this.action;

        switch (kind) {
            case 0:
                action.invoke();
                return unit;
            case 1:
                ((LayerProperties) p1).setAlpha(((Number) action.invoke()).floatValue());
                return unit;
            case 2:
                ((LayerProperties) p1).setAlpha(((Number) action.invoke()).floatValue());
                return unit;
            case 3:
                // Passes the color's value field from the action's result to the drawing helper,
                // with the remaining arguments fixed.
                DrawingScope.drawRectDefaults((DrawingScope) p1, ((ColorValue) action.invoke()).value, 0L, 0L, 0.0F, 126);
                return unit;
            case 4:
                action.invoke();
                return unit;
            case 5:
                ActivityResult it = (ActivityResult) p1;
                // The action runs unless field s of the result equals -1; when it is -1 nothing
                // happens and unit is still returned.
                if (it.s != -1) {
                    action.invoke();
                }
                return unit;
            case 6:
                action.invoke();
                return unit;
            case 7:
                action.invoke();
                return unit;
            case 8: {
                LayerProperties layer = (LayerProperties) p1;
                // Alpha is the progress clamped to 0..1, and scale grows linearly from 0.6 at
                // progress 0 to 1.0 at progress 1. For example, 0.5 gives a scale of 0.8. Scale is
                // not clamped.
                layer.setAlpha(IntMath.clamp(((Number) action.invoke()).floatValue(), 0.0F, 1.0F));
                layer.setScaleX(((Number) action.invoke()).floatValue() * 0.4F + 0.6F);
                layer.setScaleY(((Number) action.invoke()).floatValue() * 0.4F + 0.6F);
                return unit;
            }
            case 9: {
                LayerProperties layer = (LayerProperties) p1;
                // Alpha stays 0 until progress reaches about 0.154 (0.2/1.3) and is 1 from about
                // 0.923. translationY slides from 30 at progress 0 to 0 at progress 1.
                layer.setAlpha(IntMath.clamp(((Number) action.invoke()).floatValue() * 1.3F - 0.2F, 0.0F, 1.0F));
                layer.setTranslationY((1.0F - ((Number) action.invoke()).floatValue()) * 30.0F);
                return unit;
            }
            case 10: {
                LayerProperties layer = (LayerProperties) p1;
                // Steeper ramp than kind 9: alpha is 0 up to progress 0.2 and 1 from about 0.867,
                // and the offset starts at 40.
                layer.setAlpha(IntMath.clamp(((Number) action.invoke()).floatValue() * 1.5F - 0.3F, 0.0F, 1.0F));
                layer.setTranslationY((1.0F - ((Number) action.invoke()).floatValue()) * 40.0F);
                return unit;
            }
            case 11: {
                LayerProperties layer = (LayerProperties) p1;
                // Same formulas as kind 10.
                layer.setAlpha(IntMath.clamp(((Number) action.invoke()).floatValue() * 1.5F - 0.3F, 0.0F, 1.0F));
                layer.setTranslationY((1.0F - ((Number) action.invoke()).floatValue()) * 40.0F);
                return unit;
            }
            case 12: {
                LayerProperties layer = (LayerProperties) p1;
                // Alpha is 0 up to progress about 0.278 and 1 from about 0.833; the offset starts
                // at 50.
                layer.setAlpha(IntMath.clamp(((Number) action.invoke()).floatValue() * 1.8F - 0.5F, 0.0F, 1.0F));
                layer.setTranslationY((1.0F - ((Number) action.invoke()).floatValue()) * 50.0F);
                return unit;
            }
            case 13:
                AnimatedTarget animatable = (AnimatedTarget) p1;
                Object value = action.invoke();
                // A NaN result becomes 0 so the request always gets a number; this branch does not
                // clamp the value itself.
                Float valF = (Float) (!Float.isNaN(((Number) value).floatValue()) ? value : null);
                float f = valF != null ? valF : 0.0f;
                FloatRange floatRange = new FloatRange(0.0f, 1.0f);
                AnimationRequest animationRequest = new AnimationRequest(f, floatRange, 0);
                AnimationUtils.animate(animatable, animationRequest);
                return unit;
            case 14:
                ((LayerProperties) p1).setLayerFloat(((Number) action.invoke()).floatValue());
                return unit;
            case 15:
                action.invoke();
                return unit;
            case 16:
                // Returns the action's result itself instead of unit.
                return action.invoke();
            case 17:
                AnimatedTarget animatable2 = (AnimatedTarget) p1;
                // Clamps to 0..1 first, then replaces NaN with 0.
                float f3 = IntMath.clamp(((Number) action.invoke()).floatValue(), 0.0f, 1.0f);
                AnimationRequest animationRequest2 = new AnimationRequest(Float.isNaN(f3) ? 0.0f : f3, new FloatRange(0.0f, 1.0f), 0);
                AnimationUtils.animate(animatable2, animationRequest2);
                return unit;
            default:
                AnimatedTarget animatable3 = (AnimatedTarget) p1;
                Object value3 = action.invoke();
                // Reaches the same target as kind 17 in a different order: NaN becomes 0, then the
                // value is bounded to 0..1. For example, 1.4 gives 1.0 and -0.3 gives 0.0.
                Float valF2 = (Float) (!Float.isNaN(((Number) value3).floatValue()) ? value3 : null);
                float f5 = valF2 != null ? valF2.floatValue() : 0.0f;
                f5 = f5 < 0.0f ? 0.0f : f5;
                AnimationRequest animationRequest3 = new AnimationRequest(f5 > 1.0f ? 1.0f : f5, new FloatRange(0.0f, 1.0f), 0);
                AnimationUtils.animate(animatable3, animationRequest3);
                return unit;
        }
    }
}
