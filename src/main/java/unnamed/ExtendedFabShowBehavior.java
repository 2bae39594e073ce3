/*
 * Motion strategy that shows an extended FAB. It shares an AnimatorTracker with other strategies
 * so that only one animator is kept as current. onAnimationStart cancels the previous animator,
 * makes the button visible and sets m0 to 2, and onAnimationEnd clears the tracker and resets m0
 * to 0. performNow skips animation and sets the final visible, opaque, full-scale state directly.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.velmelio.booming.R;

public final class ExtendedFabShowBehavior extends MotionStrategyBase {
    public final ExtendedFloatingActionButton fab;

    public ExtendedFabShowBehavior(ExtendedFloatingActionButton fab,
                                   AnimatorTracker tabVisibilityAnimate) {
        super(fab, tabVisibilityAnimate);
        this.fab = fab;
    }

    @Override
    public final int getMotionSpecResource() {
        return R.animator.mtrl_extended_fab_show_motion_spec;
    }

    @Override
    public final void performNow() {
        View fab = this.fab;
        fab.setVisibility(View.VISIBLE);
        fab.setAlpha(1f);
        fab.setScaleY(1f);
        fab.setScaleX(1f);
    }

    @Override
    public final boolean shouldCancel() {
        ExtendedFloatingActionButton fab = this.fab;
        // When the button is hidden, cancel only if m0 is already 2. When it is visible, cancel
        // unless m0 is 1; for example, visible with m0 0 returns true.
        return fab.getVisibility() != View.VISIBLE
                ? fab.m0 == 2
                : fab.m0 != 1;
    }

    @Override
    public final void onAnimationEnd() {
        // Clearing current means a later onAnimationStart finds nothing to cancel.
        this.tracker.current = null;
        this.fab.m0 = 0;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        // The old animator is cancelled before the new one is stored, so the tracker never holds
        // two.
        AnimatorTracker tracker = this.tracker;
        Animator previous = (Animator) tracker.current;
        if (previous != null) {
            previous.cancel();
        }
        tracker.current = animator;
        ExtendedFloatingActionButton fab = this.fab;
        fab.setVisibility(View.VISIBLE);
        // 2 marks a running show animation.
        fab.m0 = 2;
    }
}
