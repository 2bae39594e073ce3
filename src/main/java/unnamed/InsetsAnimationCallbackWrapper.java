/*
 * Bridges the platform WindowInsetsAnimation.Callback to a compat callback. Each platform
 * animation is wrapped once in an AnimationCompat, cached in animationMap and handed to the compat
 * callback's matching method. A cache entry lives from its first lookup in prepare, start or
 * progress until onEnd removes it, so the compat side sees one wrapper object throughout each
 * animation. onProgress refills a single list whose read-only view it passes on every frame.
 */
package unnamed;

import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;
import android.view.WindowInsetsAnimation.Callback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public final class InsetsAnimationCallbackWrapper extends WindowInsetsAnimation.Callback {
   public List runningAnimations;
   public ArrayList mutableRunningAnimations;
   public final HashMap animationMap = new HashMap();
   public final InsetsAnimationCallback compatCallback;

   public InsetsAnimationCallbackWrapper(InsetsAnimationCallback compatCallback) {
      super(compatCallback.getDispatchMode());
      this.compatCallback = compatCallback;
   }

   /**
    * Creates the wrapper lazily, with placeholder constructor arguments and a PlatformAnimation
    * around the platform object, so later calls for the same animation return the cached instance.
    */
   public final AnimationCompat getAnimationCompat(WindowInsetsAnimation animation) {
      HashMap map = this.animationMap;
      AnimationCompat compat = (AnimationCompat)map.get(animation);
      if(compat == null) {
         compat = new AnimationCompat(0, null, 0L);
         compat.impl = new PlatformAnimation(animation);
         map.put(animation, compat);
      }

      return compat;
   }

   public final void onEnd(WindowInsetsAnimation animation) {
      this.compatCallback.onEnd(this.getAnimationCompat(animation));
      // Removal follows the compat onEnd so that the callback still receives the cached wrapper;
      // without it, every finished animation would stay in the map.
      this.animationMap.remove(animation);
   }

   public final void onPrepare(WindowInsetsAnimation animation) {
      this.compatCallback.onPrepare(this.getAnimationCompat(animation));
   }

   public final WindowInsets onProgress(WindowInsets insets, List animations) {
      // The backing list is created on the first frame and cleared on later ones, so the compat
      // callback gets the same unmodifiable view each time, refilled in place.
      ArrayList running = this.mutableRunningAnimations;
      if(running == null) {
         this.mutableRunningAnimations = new ArrayList(animations.size());
         this.runningAnimations = Collections.unmodifiableList(this.mutableRunningAnimations);
      } else {
         running.clear();
      }

      // Iterates from last to first, so the compat list holds the animations in reverse platform
      // order; each wrapper's fraction is synced from the platform before the callback runs.
      for(int i = animations.size() - 1; i >= 0; --i) {
         WindowInsetsAnimation animation = (WindowInsetsAnimation)animations.get(i);
         AnimationCompat compat = this.getAnimationCompat(animation);
         float fraction = animation.getFraction();
         compat.impl.setFraction(fraction);
         this.mutableRunningAnimations.add(compat);
      }

      InsetsCompat compatInsets = InsetsCompat.fromPlatform(null, insets);
      List current = this.runningAnimations;
      return this.compatCallback.onProgress(compatInsets, current).toPlatform();
   }

   public final WindowInsetsAnimation.Bounds onStart(WindowInsetsAnimation animation, WindowInsetsAnimation.Bounds bounds) {
      AnimationCompat compat = this.getAnimationCompat(animation);
      AnimationBounds compatBounds = new AnimationBounds(bounds);
      AnimationBounds result = this.compatCallback.onStart(compat, compatBounds);
      // The compat callback must return non-null bounds; its lower and upper insets are converted
      // back into a platform Bounds.
      result.getClass();
      BoundsHelper.prepare();
      return BoundsHelper.createBounds(result.lowerBound.toPlatformInsets(), result.upperBound.toPlatformInsets());
   }
}
