/*
 * Builds a table indexed by LifecycleImpact ordinal in which NONE maps to case 1 and every other
 * constant stays 0.
 */
package unnamed;

import androidx.fragment.app.SpecialEffectsController;

public abstract class FragmentLifecycleSwitchMap {
    public static final int[] $SwitchMap$androidx$fragment$app$SpecialEffectsController$Operation$LifecycleImpact;

    static {
        int[] ordinals = new int[SpecialEffectsController.Operation.LifecycleImpact.values().length];
        // If NONE is missing at run time, the error is swallowed and its slot simply keeps 0.
        try {
            ordinals[SpecialEffectsController.Operation.LifecycleImpact.NONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$fragment$app$SpecialEffectsController$Operation$LifecycleImpact = ordinals;
    }
}
