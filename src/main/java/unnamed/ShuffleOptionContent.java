/*
 * Compose content lambda that draws one of two shuffle-related UIs, chosen by the kind byte fixed
 * at construction. Kind 0 reads first as an OnboardingState and second as a ComposeFunction0. It
 * shows an icon when the state is expanded, and otherwise a Material3 composable with fixed chip
 * padding. Any other kind reads first as a SpecialShuffleMode and second as a state holder, and
 * shows a ShuffleChip. Both branches skip to the group end when the composer says no work is
 * needed, and both return Unit.
 */
package unnamed;

import com.velmelio.booming.core.model.shuffle.ShuffleOperationState;
import com.velmelio.booming.core.model.shuffle.SpecialShuffleMode;
import com.velmelio.booming.ui.screen.onboard.OnboardingComposables;

public final class ShuffleOptionContent implements ComposeLambda {

    /**
     * Selects the branch in invoke: 0 for the onboarding UI, any other value for the shuffle-mode
     * chip; how first and second are cast depends on it.
     */
    public final byte kind;
    public final Object first;
    public final Object second;

    public ShuffleOptionContent(Object first, Object second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // unnamed.ComposeLambda
    public final Object invoke(Object scope, Object changed) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Object first = this.first;
        Object second = this.second;
        boolean selected = true;
        switch (kind) {
            case 0:
                ComposeScope ComposeSurface = (ComposeScope) scope;
                int intValue = ((Number) changed).intValue();
                OnboardingState easySetupState = (OnboardingState) first;
                // shouldExecute receives bit 0 of the changed flags and whether the low two bits
                // differ from 2; for example, changed = 3 passes 1 and true.
                if (((Composer) ComposeSurface).shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    Composer composer = (Composer) ComposeSurface;
                    if (easySetupState.expanded) {
                        // The two branches use distinct group keys so the composer keeps their
                        // slots apart when expanded flips.
                        composer.startGroup(955470325);
                        OnboardingComposables.icon(composer, 0);
                        composer.endGroup(false);
                    } else {
                        composer.startGroup(955583599);
                        ChipPadding chipPadding = new ChipPadding(14.0f, 6.0f, 14.0f, 6.0f);
                        // second is passed as the composable's first argument, and its content is
                        // a kind-2 ShuffleContentLambda wrapping the same onboarding state.
                        androidx.compose.material3.f.c((ComposeFunction0) second, null, false, DpFactory.of(18.0f), null, null, null, chipPadding, null, ComposableLambdaFactory.composableLambda(1193002371, new ShuffleContentLambda(easySetupState, (byte) 2), composer), composer, 817889280, 374);
                        composer.endGroup(false);
                    }
                } else {
                    ((Composer) ComposeSurface).skipToGroupEnd();
                }
                return unit;
            default:
                ComposeScope ComposeSurface2 = (ComposeScope) scope;
                int intValue2 = ((Number) changed).intValue();
                SpecialShuffleMode mode = (SpecialShuffleMode) first;
                if (((Composer) ComposeSurface2).shouldExecute(intValue2 & 1, (intValue2 & 3) != 2)) {
                    // selected stays true only when the holder's current ShuffleOperationState
                    // mode is this chip's mode.
                    if (((ShuffleOperationState) ((StateFlowHolder) second).getValue()).getMode() != mode) {
                        selected = false;
                    }
                    // The chip's content is a kind-3 ShuffleContentLambda for this mode, and 500
                    // is passed to AnimationSpecs.spec.
                    ShuffleChip.show(selected, null, AnimationSpecs.spec(500, 6, null), null, ComposableLambdaFactory.composableLambda(1297729554, new ShuffleContentLambda(mode, (byte) 3), (Composer) ComposeSurface2), (Composer) ComposeSurface2, 24960, 10);
                } else {
                    ((Composer) ComposeSurface2).skipToGroupEnd();
                }
                return unit;
        }
    }
}
