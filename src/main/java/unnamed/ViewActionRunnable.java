/*
 * Runnable whose byte kind picks one action on a single view: showing the soft keyboard (kinds 0
 * and 3 and the default, each with its own service lookup or flag), centering the pivot, animating
 * scale and alpha back to 1 over 200 ms with acceleration, or a circular reveal.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.animation.AccelerateInterpolator;
import android.view.inputmethod.InputMethodManager;

public final class ViewActionRunnable implements Runnable {
 public final View view;
 public final byte kind;

 public ViewActionRunnable(View view, byte b) {
  this.kind = b;
  this.view = view;
 }

 @Override
 public final void run() {
  switch (this.kind) {
   case 0:
    ((InputMethodManager) this.view.getContext().getSystemService("input_method")).showSoftInput(this.view, 0);
    return;
   case 1:
    // Integer halves, so a width of 101 puts the pivot at 50.
    this.view.setPivotX(this.view.getWidth() / 2);
    this.view.setPivotY(this.view.getHeight() / 2);
    return;
   case 2:
    this.view.animate()
     .setDuration(200L)
     .setInterpolator(new AccelerateInterpolator())
     .scaleX(1.0f)
     .scaleY(1.0f)
     .alpha(1.0f)
     .start();
    return;
   case 3:
    InputMethodManager systemService = (InputMethodManager) this.view.getContext().getSystemService(InputMethodManager.class);
    // Kind 3 skips the call when the service lookup returns null.
    if (systemService != null) {
     systemService.showSoftInput(this.view, 0);
     return;
    }
    return;
   case 4:
    View revealView = this.view;
    if (revealView.isAttachedToWindow()) {
     revealView.setVisibility(0);
     int width = revealView.getWidth();
     int height = revealView.getHeight();
     // The radius is the larger side, 400 for a 300 by 400 view, and the reveal grows from the
     // center over 500 ms. A view not attached to a window is left unchanged, because a circular
     // reveal needs an attached view.
     float maxRadius = (float) Math.max(width, height);
     Animator anim = ViewAnimationUtils.createCircularReveal(revealView, width / 2, height / 2, 0.0f, maxRadius);
     anim.setDuration(500L);
     anim.start();
    }
    return;
   default:
    // Unlike kinds 0 and 3, passes flag 1 rather than 0.
    this.view.getContext().getSystemService(InputMethodManager.class).showSoftInput(this.view, 1);
    return;
  }
 }
}
