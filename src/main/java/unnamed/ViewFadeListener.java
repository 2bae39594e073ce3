/*
 * Listener for fading a view. While the animation runs it puts the view on a hardware layer if
 * needed, and at the end it restores the layer type and, when asked, full alpha. A cancelled
 * animation gets full alpha back at once. During a transition pause it records the view's alpha in
 * a view tag, and resume clears that tag.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.velmelio.booming.R;

public final class ViewFadeListener extends AnimatorListenerAdapter implements TransitionListener {
    /**
     * Set only when this listener switched the view to a hardware layer, so the end handler undoes
     * only its own change.
     */
    public boolean layerChanged = false;
    public final View view;

    public ViewFadeListener(View view) {
        this.view = view;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        // Cancel restores full opacity but does not touch the layer type.
        TransformViewHelper.IMPL.setAlpha(view, 1.0f);
    }

    @Override
    public final void onAnimationEnd(Animator animator, boolean z) {
        boolean z2 = this.layerChanged;
        View optionView = this.view;
        if (z2) {
            optionView.setLayerType(0, null);
        }
        // Alpha is reset to 1 only when z is false, which the single-argument overload always
        // passes.
        if (!z) {
            TransformViewHelper.IMPL.setAlpha(optionView, 1.0f);
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        View view = this.view;
        // Switches only views with overlapping content and no layer yet, so the alpha change
        // blends the view as one image; views that already had a layer keep it.
        if (view.hasOverlappingRendering() && view.getLayerType() == 0) {
            this.layerChanged = true;
            view.setLayerType(2, null);
        }
    }

    @Override
    public final void onTransitionCancel(AnimationCallbacks transition) {
    }

    @Override
    public final void onTransitionEnd(AnimationCallbacks transition) {
    }

    @Override
    public final void onTransitionPause(AnimationCallbacks transition) {
        View modifyView = this.view;
        // Records the current alpha, or 0 when the view is not VISIBLE, under the pause tag.
        modifyView.setTag(R.id.transition_pause_alpha, Float.valueOf(modifyView.getVisibility() == 0 ? TransformViewHelper.IMPL.getAlpha(modifyView) : 0.0f));
    }

    @Override
    public final void onTransitionResume(AnimationCallbacks transition) {
        view.setTag(R.id.transition_pause_alpha, null);
    }

    @Override
    public final void onTransitionStart(AnimationCallbacks transition) {
    }

    @Override
    public final void onTransitionStart(AnimationCallbacks transition, boolean z) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        onAnimationEnd(animator, false);
    }
}
