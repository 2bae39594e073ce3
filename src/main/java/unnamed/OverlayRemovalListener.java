/*
 * Animator listener that takes a bitmap drawable off a view group's overlay once the animation
 * ends; the other callbacks only null-check the animator.
 */
package unnamed;

import android.animation.Animator;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;

public final class OverlayRemovalListener implements Animator.AnimatorListener {
   public final ViewGroup container;
   public final BitmapDrawable drawable;

   public OverlayRemovalListener(ViewGroup container, BitmapDrawable drawable) {
      this.container = container;
      this.drawable = drawable;
   }

   @Override
   public final void onAnimationCancel(Animator animator) {
      animator.getClass();
   }

   @Override
   public final void onAnimationEnd(Animator animator) {
      animator.getClass();
      // Android calls onAnimationEnd after onAnimationCancel too, so a cancelled animation also
      // removes the drawable.
      this.container.getOverlay().remove(this.drawable);
   }

   @Override
   public final void onAnimationRepeat(Animator animator) {
      animator.getClass();
   }

   @Override
   public final void onAnimationStart(Animator animator) {
      animator.getClass();
   }
}
