/*
 * Builds the Compose content of the home screen for a HomeFragment as one Function2, with the
 * variant byte choosing its role. Variant 0 wraps the screen in PlayerTheme and passes a
 * remembered variant-1 lambda as the content. Variant 1 remembers the fragment's callbacks and
 * passes them, with the fragment's flag state, to HomeScreen. Any other variant is itself a
 * callback that takes a song list and an index and opens them as a queue in the player view model.
 * Variants 0 and 1 skip their work when the composer reports nothing to redo.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.velmelio.booming.core.model.shuffle.OpenShuffleMode;
import com.velmelio.booming.ui.screen.library.home.HomeFragment;
import com.velmelio.booming.ui.screen.library.home.HomeFragmentObserver;
import com.velmelio.booming.ui.screen.library.home.HomeScreenKt;
import com.velmelio.booming.ui.screen.player.PlayerViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class HomeFragmentContent implements Function2 {
   public final byte variant;
   public final HomeFragment fragment;

   public HomeFragmentContent(HomeFragment fragment, byte variant) {
      this.variant = variant;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      byte variant = this.variant;
      boolean fallback = false;
      Unit unit = Unit.INSTANCE;
      HomeFragment fragment = this.fragment;
      switch (variant) {
         case 0:
            {
               Composer composer = (Composer) first;
               int changed = (Integer) second;
               // Low two bits equal to 2 mark the inputs as unchanged; e.g. changed 2 gives false
               // and changed 1 gives true, and shouldExecute combines this with the force bit.
               boolean shouldRender = (changed & 3) != 2 ? true : fallback;
               int force = changed & 1;
               ComposerImpl impl = (ComposerImpl) composer;
               if (impl.shouldExecute(shouldRender, force)) {
                  // The content lambda is remembered under a fixed key, so it keeps its identity
                  // across recompositions.
                  PlayerThemeKt.PlayerTheme(false, false, false, false,
                        (Function2) ComposableLambdaKt.rememberComposableLambda(-1358146083, true, new HomeFragmentContent(fragment, (byte) 1), impl, 54),
                        impl, 24576, 15);
               } else {
                  // There is nothing to redraw, so the composer moves past this group's stored
                  // content.
                  impl.skipToGroupEnd();
               }
               return unit;
            }
         case 1:
            {
               Composer composer = (Composer) first;
               int changed = (Integer) second;
               boolean shouldRender = (changed & 3) != 2;
               int force = changed & 1;
               ComposerImpl impl = (ComposerImpl) composer;
               if (impl.shouldExecute(shouldRender, force)) {
                  // Each of the nine callbacks follows the same pattern: the remembered value is
                  // reused unless the fragment instance changed or nothing was stored yet, in
                  // which case a new one is built and stored. The rememberedValue calls must stay
                  // in this order, because the composer hands back stored slots by position.
                  boolean changedFirst = impl.changedInstance(fragment);
                  Object firstCallback = impl.rememberedValue();
                  Object empty = Composer.Companion.getEmpty();
                  if (changedFirst || firstCallback == empty) {
                     firstCallback = new HomeFragmentCallback(fragment, (byte) 2);
                     impl.updateRememberedValue(firstCallback);
                  }
                  Function1 callback2 = (Function1) firstCallback;
                  boolean changedSecond = impl.changedInstance(fragment);
                  Object secondAction = impl.rememberedValue();
                  if (changedSecond || secondAction == empty) {
                     secondAction = new HomeFragmentAction(fragment, (byte) 1);
                     impl.updateRememberedValue(secondAction);
                  }
                  Function0 action1 = (Function0) secondAction;
                  boolean changedThird = impl.changedInstance(fragment);
                  Object playCallback = impl.rememberedValue();
                  if (changedThird || playCallback == empty) {
                     // The third callback is this class in its queue-opening variant, bound to the
                     // same fragment.
                     playCallback = new HomeFragmentContent(fragment, (byte) 2);
                     impl.updateRememberedValue(playCallback);
                  }
                  Function2 onPlay = (Function2) playCallback;
                  boolean changedFourth = impl.changedInstance(fragment);
                  Object fourthCallback = impl.rememberedValue();
                  if (changedFourth || fourthCallback == empty) {
                     fourthCallback = new HomeFragmentCallback(fragment, (byte) 3);
                     impl.updateRememberedValue(fourthCallback);
                  }
                  Function1 callback3 = (Function1) fourthCallback;
                  boolean changedFifth = impl.changedInstance(fragment);
                  Object observer = impl.rememberedValue();
                  if (changedFifth || observer == empty) {
                     observer = new HomeFragmentObserver(fragment);
                     impl.updateRememberedValue(observer);
                  }
                  Function1 observerCallback = (Function1) observer;
                  boolean changedSixth = impl.changedInstance(fragment);
                  Object sixthCallback = impl.rememberedValue();
                  if (changedSixth || sixthCallback == empty) {
                     sixthCallback = new HomeFragmentCallback(fragment, (byte) 4);
                     impl.updateRememberedValue(sixthCallback);
                  }
                  Function1 callback4 = (Function1) sixthCallback;
                  boolean changedSeventh = impl.changedInstance(fragment);
                  Object seventhAction = impl.rememberedValue();
                  if (changedSeventh || seventhAction == empty) {
                     seventhAction = new HomeFragmentAction(fragment, (byte) 2);
                     impl.updateRememberedValue(seventhAction);
                  }
                  Function0 action2 = (Function0) seventhAction;
                  boolean changedEighth = impl.changedInstance(fragment);
                  Object eighthAction = impl.rememberedValue();
                  if (changedEighth || eighthAction == empty) {
                     eighthAction = new HomeFragmentAction(fragment, (byte) 3);
                     impl.updateRememberedValue(eighthAction);
                  }
                  Function0 action3 = (Function0) eighthAction;
                  // The flag is read from the fragment's State during composition, so a change to
                  // it recomposes this content.
                  boolean flag = (Boolean) ((State) fragment.flagState).getValue();
                  boolean changedNinth = impl.changedInstance(fragment);
                  Object ninthAction = impl.rememberedValue();
                  if (changedNinth || ninthAction == empty) {
                     ninthAction = new HomeFragmentAction(fragment, (byte) 0);
                     impl.updateRememberedValue(ninthAction);
                  }
                  // The callbacks are passed in the order they were remembered, with the flag
                  // placed before the last action.
                  HomeScreenKt.HomeScreen(callback2, action1, onPlay, callback3, observerCallback, callback4, action2,
                        action3, flag, (Function0) ninthAction, null, null, impl, 0);
               } else {
                  impl.skipToGroupEnd();
               }
               return unit;
            }
         default:
            {
               List songs = (List) first;
               int index = (Integer) second;
               // A null list fails here with NullPointerException before any queue is opened.
               songs.getClass();
               // Opens the list starting at the given index; the true argument and
               // OpenShuffleMode.Off are fixed for this entry point.
               fragment.getPlayerViewModel().openQueue(songs, index, true, OpenShuffleMode.Off);
               return unit;
            }
      }
   }
}
