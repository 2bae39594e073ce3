/*
 * Animator listener for a transient bar; the action byte chooses what it does. Action 1 fades the
 * content layout's s view, and its t view when that is visible, from transparent to opaque, timed
 * so the fade ends together with the main animation. Action 2 fades the same views out from the
 * start. When the animation ends, actions 0 and 2 report the bar hidden and any other action
 * reports it shown.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.view.ViewPropertyAnimator;

import com.google.android.material.snackbar.SnackbarContentLayout;

public final class SnackbarAnimationListener extends AnimatorListenerAdapter {
    public final TransientBarController snackbar;
    public final byte action;
    
    public SnackbarAnimationListener(final TransientBarController snackbar, final byte action) {
        this.action = action;
        this.snackbar = snackbar;
    }
    
    public SnackbarAnimationListener(final TransientBarController snackbar, final int n, final byte action) {
        this.action = action;
        this.snackbar = snackbar;
    }
    
    @Override
    public void onAnimationStart(final Animator animator) {
        final byte action = this.action;
        final TransientBarController snackbar = this.snackbar;
        switch (action) {
            // Any action other than 1 or 2, including 0, runs only the base class's
            // onAnimationStart.
            default: {
                super.onAnimationStart(animator);
                return;
            }
            case 2: {
                final SnackbarContentLayout contentLayout = snackbar.contentLayout;
                final int fadeOutDuration = snackbar.fadeOutDuration;
                contentLayout.s.setAlpha(1.0f);
                final ViewPropertyAnimator animate = contentLayout.s.animate();
                // Both views start fully opaque and fade to zero over fadeOutDuration with no
                // delay, so the fade-out begins with the main animation.
                final ViewPropertyAnimator alpha = animate.alpha(0.0f);
                final long duration = fadeOutDuration;
                final ViewPropertyAnimator setDuration = alpha.setDuration(duration);
                final TimeInterpolator interpolator = contentLayout.v;
                setDuration.setInterpolator(interpolator).setStartDelay(0L).start();
                // A visibility of 0 is View.VISIBLE; a t view that is not visible is left
                // untouched.
                if (contentLayout.t.getVisibility() == 0) {
                    contentLayout.t.setAlpha(1.0f);
                    contentLayout.t.animate().alpha(0.0f).setDuration(duration).setInterpolator(interpolator).setStartDelay(0L).start();
                    return;
                }
                return;
            }
            case 1: {
                final SnackbarContentLayout contentLayout = snackbar.contentLayout;
                final int animationDuration = snackbar.animationDuration;
                final int fadeInDuration = snackbar.fadeInDuration;
                contentLayout.s.setAlpha(0.0f);
                final ViewPropertyAnimator animate = contentLayout.s.animate();
                final long duration = fadeInDuration;
                final ViewPropertyAnimator setDuration = animate.alpha(1.0f).setDuration(duration);
                final TimeInterpolator interpolator = contentLayout.v;
                final ViewPropertyAnimator setInterpolator = setDuration.setInterpolator(interpolator);
                // Delaying by animationDuration - fadeInDuration lines the fade's end up with the
                // main animation's end. For example, 250 and 180 give a 70 ms delay and then a 180
                // ms fade.
                final long startDelay = animationDuration - fadeInDuration;
                setInterpolator.setStartDelay(startDelay).start();
                if (contentLayout.t.getVisibility() == 0) {
                    contentLayout.t.setAlpha(0.0f);
                    contentLayout.t.animate().alpha(1.0f).setDuration(duration).setInterpolator(interpolator).setStartDelay(startDelay).start();
                    return;
                }
                return;
            }
        }
    }
    
    @Override
    public final void onAnimationEnd(final Animator animator) {
        final byte action = this.action;
        final TransientBarController snackbar = this.snackbar;
        switch (action) {
            // An action of 0 or 2 ends in onViewHidden; every other value reaches onViewShown.
            case 0: {
                snackbar.onViewHidden();
                return;
            }
            case 1: {
                snackbar.onViewShown();
                return;
            }
            case 2: {
                snackbar.onViewHidden();
                return;
            }
            default: {
                snackbar.onViewShown();
                return;
            }
        }
    }
}
