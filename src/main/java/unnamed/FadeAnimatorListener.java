/*
 * Swaps the visibility of two views around an animation. With fadeIn set, it prepares both views
 * at the start; otherwise it settles them at the end. Each callback does nothing in the other
 * mode.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class FadeAnimatorListener extends AnimatorListenerAdapter {
    public final boolean fadeIn;
    public final View hideView;
    public final View showView;

    public FadeAnimatorListener(boolean fadeIn, View hideView, View showView) {
        super();
        this.fadeIn = fadeIn;
        this.hideView = hideView;
        this.showView = showView;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        if (!fadeIn) {
            // 4 is View.INVISIBLE and 0 is View.VISIBLE; INVISIBLE keeps the view's layout space.
            hideView.setVisibility(4);
            View showView = this.showView;
            showView.setAlpha(1.0F);
            showView.setVisibility(0);
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        if (fadeIn) {
            hideView.setVisibility(0);
            View showView = this.showView;
            showView.setAlpha(0.0F);
            showView.setVisibility(4);
        }
    }
}
