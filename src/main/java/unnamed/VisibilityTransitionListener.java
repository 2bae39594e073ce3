/*
 * Suppresses layout of a view group while a transition runs, lifting it on pause, cancel and end
 * and restoring it on resume.
 */
package unnamed;

import android.view.ViewGroup;

public final class VisibilityTransitionListener extends TransitionListenerAdapter {
    public final ViewGroup viewGroup;
    public boolean wasCancelled = false;

    public VisibilityTransitionListener(ViewGroup viewGroup) {
        super();
        this.viewGroup = viewGroup;
    }

    @Override
    public final void onTransitionCancel(Transition2 transition) {
        MeasureUtil.setLayoutSuppressed(this.viewGroup, false);
        this.wasCancelled = true;
    }

    @Override
    public final void onTransitionEnd(Transition2 transition) {
        // After a cancel the suppression has already been lifted, so end skips that step. The
        // listener then removes itself from the transition.
        if (!this.wasCancelled) {
            MeasureUtil.setLayoutSuppressed(this.viewGroup, false);
        }
        transition.removeListener(this);
    }

    @Override
    public final void onTransitionPause(Transition2 transition) {
        MeasureUtil.setLayoutSuppressed(this.viewGroup, false);
    }

    @Override
    public final void onTransitionResume(Transition2 transition) {
        MeasureUtil.setLayoutSuppressed(this.viewGroup, true);
    }
}
