/*
 * Computes the fade and scale parts of a paired enter and exit transition. Kinds 0 and 2 take a
 * PairMatcher segment and return an animation spec; kind 1 and any other kind take an
 * EnterExitState and return a Float target. Entering uses enterStyle and exiting uses exitStyle. A
 * missing fade or scale, a missing spec, or any other segment falls back to the TransitionDefaults
 * spec, and Visible yields 1f.
 */
package unnamed;

import androidx.compose.animation.EnterExitState;

public final class TransitionValueFunction implements Function1 {
    /**
     * 0 and 2 pick fade and scale specs; 1 gives fade alpha, and every other value, including
     * negative bytes, gives the scale.
     */
    public final byte kind;
    public final EnterTransition enterStyle;
    public final ExitTransition exitStyle;

    public TransitionValueFunction(EnterTransition enterTransition, ExitTransition exitTransition, byte b) {
        this.kind = b;
        this.enterStyle = enterTransition;
        this.exitStyle = exitTransition;
    }

    @Override
    public final Object invoke(Object $this$transitionValue) {
        Float result = null;
        // Starting target for the state cases. Visible leaves it, so it returns 1f, as does
        // PreEnter or PostExit when that side has no fade or scale.
        float value = 1f;
        EnterTransition enter = this.enterStyle;
        ExitTransition exit = this.exitStyle;
        switch(this.kind) {
            case 0: {
                // animation spec for the fade while entering or exiting
                PairMatcher segment = (PairMatcher)$this$transitionValue;
                // Returned for any segment other than PreEnter to Visible and Visible to PostExit,
                // such as PostExit to Visible. It is also returned when the matching style has no
                // fade or that fade has no animation.
                Object spec = TransitionDefaults.defaultFade$delegate;
                Object animation;
                if(segment.matches(EnterExitState.PreEnter, EnterExitState.Visible)) {
                    FadeStyle fade = enter.data.fade;
                    if(fade == null) {
                        return spec;
                    }
                    animation = fade.animation;
                    if(animation == null) {
                        return spec;
                    }
                }
                else {
                    if(!segment.matches(EnterExitState.Visible, EnterExitState.PostExit)) {
                        return spec;
                    }
                    FadeStyle fade = exit.data.fade;
                    if(fade == null) {
                        return spec;
                    }
                    animation = fade.animation;
                    if(animation == null) {
                        return spec;
                    }
                }
                return animation;
            }
            case 1: {
                // alpha for the given state
                switch(((EnterExitState)$this$transitionValue)) {
                    case Visible: {
                        break;
                    }
                    case PreEnter: {
                        FadeStyle fade = enter.data.fade;
                        if(fade != null) {
                            // e.g. an enter fade with alpha 0.3f makes PreEnter return 0.3f, while
                            // Visible still returns 1f.
                            value = fade.alpha;
                        }
                        break;
                    }
                    case PostExit: {
                        FadeStyle fade = exit.data.fade;
                        if(fade != null) {
                            value = fade.alpha;
                        }
                        break;
                    }
                    default: {
                        // Reached only by an EnterExitState constant besides the three above.
                        // throwNoWhenBranch is called, and the result returned after it is still
                        // null.
                        ModeDispatcher.throwNoWhenBranch();
                        return result;
                    }
                }
                result = value;
                return result;
            }
            case 2: {
                // animation spec for the scale while entering or exiting
                PairMatcher segment = (PairMatcher)$this$transitionValue;
                // Same fallback rules as the fade spec, using the default scale spec and
                // ScaleConfig.animationSpec.
                Object spec = TransitionDefaults.defaultScale$delegate;
                Object animation;
                if(segment.matches(EnterExitState.PreEnter, EnterExitState.Visible)) {
                    ScaleConfig scale = enter.data.scale;
                    if(scale == null) {
                        return spec;
                    }
                    animation = scale.animationSpec;
                    if(animation == null) {
                        return spec;
                    }
                }
                else {
                    if(!segment.matches(EnterExitState.Visible, EnterExitState.PostExit)) {
                        return spec;
                    }
                    ScaleConfig scale = exit.data.scale;
                    if(scale == null) {
                        return spec;
                    }
                    animation = scale.animationSpec;
                    if(animation == null) {
                        return spec;
                    }
                }
                return animation;
            }
            default: {
                // scale for the given state
                switch(((EnterExitState)$this$transitionValue)) {
                    case Visible: {
                        break;
                    }
                    case PreEnter: {
                        ScaleConfig scale = enter.data.scale;
                        if(scale != null) {
                            // e.g. an enter scale of 0.8f gives 0.8f at PreEnter, while an exit
                            // style with no scale gives 1f at PostExit.
                            value = scale.scale;
                        }
                        break;
                    }
                    case PostExit: {
                        ScaleConfig scale = exit.data.scale;
                        if(scale != null) {
                            value = scale.scale;
                        }
                        break;
                    }
                    default: {
                        ModeDispatcher.throwNoWhenBranch();
                        return result;
                    }
                }
                result = value;
                return result;
            }
        }
    }
}
