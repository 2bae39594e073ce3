/*
 * Reacts to accessibility touch-exploration changes for a view that a hide-on-scroll behavior
 * controls. Variant 0 treats the behavior as a HideBottomViewOnScrollBehavior, and any other
 * variant treats it as a HideViewOnScrollBehavior. When exploration turns on and the behavior's j
 * field equals 1, the matching behavior method is called with the view; turning exploration off
 * does nothing.
 */
package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityManager;

import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;
import com.google.android.material.behavior.HideViewOnScrollBehavior;

public final class TouchExplorationListener implements AccessibilityManager.TouchExplorationStateChangeListener {
    public final byte variant;
    public final ViewBehavior behavior;
    public final View view;

    public TouchExplorationListener(ViewBehavior behavior, View view, byte variant) {
        this.variant = variant;
        this.behavior = behavior;
        this.view = view;
    }

    @Override
    public final void onTouchExplorationStateChanged(boolean enabled) {
        byte variant = this.variant;
        View view = this.view;
        ViewBehavior behavior = this.behavior;
        switch (variant) {
            case 0:
                {
                    // If the behavior has another type, the cast throws ClassCastException, so the
                    // variant must match the behavior given to the constructor.
                    HideBottomViewOnScrollBehavior bottomBehavior = (HideBottomViewOnScrollBehavior) behavior;
                    if (enabled && bottomBehavior.j == 1) {
                        bottomBehavior.a(view);
                    }
                    return;
                }
            default:
                {
                    HideViewOnScrollBehavior viewBehavior = (HideViewOnScrollBehavior) behavior;
                    if (enabled && viewBehavior.j == 1) {
                        viewBehavior.b(view);
                    }
                    return;
                }
        }
    }
}
