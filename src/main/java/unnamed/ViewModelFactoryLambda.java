/*
 * Acts as a no-argument function whose id picks what invoke returns. Most ids resolve a view model
 * of a fixed class: the argument producer supplies the store owner, creation extras come from that
 * owner when it can give them and otherwise from the target, and the dependency scope is looked up
 * from the target before ViewModelResolver.resolve runs. Case 10 instead passes the argument to a
 * one-argument function and returns Unit, and case 11 resolves against an activity with its own
 * store and extra parameters.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.velmelio.booming.core.model.action.SongClickBehavior;
import com.velmelio.booming.ui.dialogs.playlists.RemoveFromPlaylistDialog;
import com.velmelio.booming.ui.screen.library.LibraryViewModel;
import com.velmelio.booming.ui.screen.library.search.SearchFragment;
import com.velmelio.booming.ui.screen.library.search.SearchViewModel;
import com.velmelio.booming.ui.screen.lyrics.LyricsViewModel;
import com.velmelio.booming.ui.screen.other.ShuffleModeFragment;
import com.velmelio.booming.ui.screen.player.PlayerViewModel;
import com.velmelio.booming.ui.screen.queue.QueueFragment;
import com.velmelio.booming.ui.screen.scrobbling.ScrobblingServiceLoginFragment;
import com.velmelio.booming.ui.screen.settings.PreferenceScreenFragment;
import com.velmelio.booming.ui.screen.sleeptimer.SleepTimerFragment;
import com.velmelio.booming.ui.screen.sleeptimer.SleepTimerViewModel;
import com.velmelio.booming.ui.screen.tageditor.SongTagEditorActivity;
import com.velmelio.booming.ui.screen.tageditor.TagEditorViewModel;
import com.velmelio.booming.ui.screen.update.UpdateDialog;
import com.velmelio.booming.ui.screen.update.UpdateViewModel;

public final class ViewModelFactoryLambda implements ComposeFunction0 {
   /**
    * Values 0 to 11 each have their own case; any other value goes to the default, which resolves
    * UpdateViewModel for an UpdateDialog.
    */
   public final byte id;
   /**
    * Cast in each case to the fragment, dialog, activity or function that case expects; a mismatch
    * throws ClassCastException.
    */
   public final Object target;
   /**
    * Usually a producer that is invoked for the store owner; cases 6 and 9 read its fragment field
    * instead, case 10 takes a SongClickBehavior and case 11 takes ViewModelParameters.
    */
   public final Object argument;

   /**
    * The first captured value becomes target and the second becomes argument, so call sites must
    * keep that order.
    */
   public ViewModelFactoryLambda(Object capturedReceiver0, Object capturedReceiver1, byte id) {
      this.id = id;
      this.target = capturedReceiver0;
      this.argument = capturedReceiver1;
   }

   /**
    * Every branch recomputes the store, extras and scope on each call; nothing is cached in this
    * object.
    */
   @Override
   public final Object invoke() {
      byte id = this.id;
      Object argument = this.argument;
      ModelCreationExtras extras;
      switch (id) {
         case 0: {
            Fragment capturedReceiver0 = (PreferenceScreenFragment)this.target;
            // The producer is invoked on every call, so the owner is not fixed when this object is
            // built.
            ModelStoreOwner storeOwner = (ModelStoreOwner)((PreferenceOwnerProducer)argument).invoke();
            ModelStore store = storeOwner.getViewModelStore();
            // Extras come from the store owner when it is a ViewModelComponent, so they match the
            // store; otherwise the fragment's own defaults are used.
            ViewModelComponent extrasOwner = storeOwner instanceof ViewModelComponent ? (ViewModelComponent)storeOwner : null;
            if (extrasOwner != null) {
               extras = extrasOwner.getDefaultViewModelCreationExtras();
            } else {
               extras = capturedReceiver0.getDefaultViewModelCreationExtras();
            }

            // The scope always comes from the fragment, even when the store belongs to another
            // owner.
            DependencyScope scope = ScopeLookup.scopeOf(capturedReceiver0);
            // The fourth and sixth resolve arguments are null; only case 11 fills the sixth.
            return ViewModelResolver.resolve(ClassReferences.of(LibraryViewModel.class), store, extras, null, scope, null);
         }
         // Same path as case 0, resolving LyricsViewModel.
         case 1: {
            Fragment capturedReceiver1 = (PreferenceScreenFragment)this.target;
            ModelStoreOwner storeOwner = (ModelStoreOwner)((PreferenceOwnerProducer)argument).invoke();
            ModelStore store = storeOwner.getViewModelStore();
            ViewModelComponent extrasOwner = storeOwner instanceof ViewModelComponent ? (ViewModelComponent)storeOwner : null;
            if (extrasOwner != null) {
               extras = extrasOwner.getDefaultViewModelCreationExtras();
            } else {
               extras = capturedReceiver1.getDefaultViewModelCreationExtras();
            }

            DependencyScope scope = ScopeLookup.scopeOf(capturedReceiver1);
            return ViewModelResolver.resolve(ClassReferences.of(LyricsViewModel.class), store, extras, null, scope, null);
         }
         // Same path again, resolving UpdateViewModel for a PreferenceScreenFragment; the default
         // resolves the same class for an UpdateDialog.
         case 2: {
            Fragment capturedReceiver2 = (PreferenceScreenFragment)this.target;
            ModelStoreOwner storeOwner = (ModelStoreOwner)((PreferenceOwnerProducer)argument).invoke();
            ModelStore store = storeOwner.getViewModelStore();
            ViewModelComponent extrasOwner = storeOwner instanceof ViewModelComponent ? (ViewModelComponent)storeOwner : null;
            if (extrasOwner != null) {
               extras = extrasOwner.getDefaultViewModelCreationExtras();
            } else {
               extras = capturedReceiver2.getDefaultViewModelCreationExtras();
            }

            DependencyScope scope = ScopeLookup.scopeOf(capturedReceiver2);
            return ViewModelResolver.resolve(ClassReferences.of(UpdateViewModel.class), store, extras, null, scope, null);
         }
         // QueueFragment resolves PlayerViewModel, with the owner supplied by a
         // FragmentOwnerProducer.
         case 3: {
            Fragment capturedReceiver3 = (QueueFragment)this.target;
            ModelStoreOwner storeOwner = (ModelStoreOwner)((FragmentOwnerProducer)argument).invoke();
            ModelStore store = storeOwner.getViewModelStore();
            ViewModelComponent extrasOwner = storeOwner instanceof ViewModelComponent ? (ViewModelComponent)storeOwner : null;
            if (extrasOwner != null) {
               extras = extrasOwner.getDefaultViewModelCreationExtras();
            } else {
               extras = capturedReceiver3.getDefaultViewModelCreationExtras();
            }

            DependencyScope scope = ScopeLookup.scopeOf(capturedReceiver3);
            return ViewModelResolver.resolve(ClassReferences.of(PlayerViewModel.class), store, extras, null, scope, null);
         }
         // RemoveFromPlaylistDialog resolves LibraryViewModel through the same owner-first extras
         // rule.
         case 4: {
            Fragment capturedReceiver4 = (RemoveFromPlaylistDialog)this.target;
            ModelStoreOwner storeOwner = (ModelStoreOwner)((PlaylistDialogOwnerProducer)argument).invoke();
            ModelStore store = storeOwner.getViewModelStore();
            ViewModelComponent extrasOwner = storeOwner instanceof ViewModelComponent ? (ViewModelComponent)storeOwner : null;
            if (extrasOwner != null) {
               extras = extrasOwner.getDefaultViewModelCreationExtras();
            } else {
               extras = capturedReceiver4.getDefaultViewModelCreationExtras();
            }

            DependencyScope scope = ScopeLookup.scopeOf(capturedReceiver4);
            return ViewModelResolver.resolve(ClassReferences.of(LibraryViewModel.class), store, extras, null, scope, null);
         }
         // ScrobblingServiceLoginFragment also resolves LibraryViewModel in the same way.
         case 5: {
            Fragment capturedReceiver5 = (ScrobblingServiceLoginFragment)this.target;
            ModelStoreOwner storeOwner = (ModelStoreOwner)((ScrobblingOwnerProducer)argument).invoke();
            ModelStore store = storeOwner.getViewModelStore();
            ViewModelComponent extrasOwner = storeOwner instanceof ViewModelComponent ? (ViewModelComponent)storeOwner : null;
            if (extrasOwner != null) {
               extras = extrasOwner.getDefaultViewModelCreationExtras();
            } else {
               extras = capturedReceiver5.getDefaultViewModelCreationExtras();
            }

            DependencyScope scope = ScopeLookup.scopeOf(capturedReceiver5);
            return ViewModelResolver.resolve(ClassReferences.of(LibraryViewModel.class), store, extras, null, scope, null);
         }
         // The producer is not invoked: its fragment field, cast to SearchFragment, supplies the
         // store, and extras always come from the target with no owner check.
         case 6: {
            Fragment capturedReceiver6 = (SearchFragment)this.target;
            ModelStore store = ((SearchFragment)((FragmentOwnerProducer)argument).fragment).getViewModelStore();
            extras = capturedReceiver6.getDefaultViewModelCreationExtras();
            DependencyScope scope = ScopeLookup.scopeOf(capturedReceiver6);
            return ViewModelResolver.resolve(ClassReferences.of(SearchViewModel.class), store, extras, null, scope, null);
         }
         // Cases 7 and 8 share the ShuffleModeFragment and producer types but resolve
         // LibraryViewModel and PlayerViewModel, so one fragment can hold two of these objects
         // with different ids.
         case 7: {
            Fragment capturedReceiver7 = (ShuffleModeFragment)this.target;
            ModelStoreOwner storeOwner = (ModelStoreOwner)((ShuffleModeOwnerProducer)argument).invoke();
            ModelStore store = storeOwner.getViewModelStore();
            ViewModelComponent extrasOwner = storeOwner instanceof ViewModelComponent ? (ViewModelComponent)storeOwner : null;
            if (extrasOwner != null) {
               extras = extrasOwner.getDefaultViewModelCreationExtras();
            } else {
               extras = capturedReceiver7.getDefaultViewModelCreationExtras();
            }

            DependencyScope scope = ScopeLookup.scopeOf(capturedReceiver7);
            return ViewModelResolver.resolve(ClassReferences.of(LibraryViewModel.class), store, extras, null, scope, null);
         }
         case 8: {
            Fragment capturedReceiver8 = (ShuffleModeFragment)this.target;
            ModelStoreOwner storeOwner = (ModelStoreOwner)((ShuffleModeOwnerProducer)argument).invoke();
            ModelStore store = storeOwner.getViewModelStore();
            ViewModelComponent extrasOwner = storeOwner instanceof ViewModelComponent ? (ViewModelComponent)storeOwner : null;
            if (extrasOwner != null) {
               extras = extrasOwner.getDefaultViewModelCreationExtras();
            } else {
               extras = capturedReceiver8.getDefaultViewModelCreationExtras();
            }

            DependencyScope scope = ScopeLookup.scopeOf(capturedReceiver8);
            return ViewModelResolver.resolve(ClassReferences.of(PlayerViewModel.class), store, extras, null, scope, null);
         }
         // Like case 6: the store comes from the producer's SleepTimerFragment field and the
         // extras from the target, resolving SleepTimerViewModel.
         case 9: {
            Fragment capturedReceiver9 = (SleepTimerFragment)this.target;
            ModelStore store = ((SleepTimerFragment)((FragmentOwnerProducer)argument).fragment).getViewModelStore();
            extras = capturedReceiver9.getDefaultViewModelCreationExtras();
            DependencyScope scope = ScopeLookup.scopeOf(capturedReceiver9);
            return ViewModelResolver.resolve(ClassReferences.of(SleepTimerViewModel.class), store, extras, null, scope, null);
         }
         // No view model here: the target function receives the SongClickBehavior, and
         // Unit.INSTANCE is returned as the result.
         case 10: {
            ((ComposeFunction1)this.target).invoke((SongClickBehavior)argument);
            return Unit.INSTANCE;
         }
         case 11: {
            // The activity supplies the store, extras and scope itself, with no producer.
            ViewModelComponent activityCapturedReceiver = (SongTagEditorActivity)this.target;
            ViewModelParameters bundleCapturedReceiver = (ViewModelParameters)argument;
            ModelStore store = activityCapturedReceiver.getViewModelStore();
            extras = activityCapturedReceiver.getDefaultViewModelCreationExtras();
            DependencyScope scope = ScopeLookup.scopeOf(activityCapturedReceiver);
            // The only branch that passes the argument, as parameters, in the last resolve
            // position.
            return ViewModelResolver.resolve(ClassReferences.of(TagEditorViewModel.class), store, extras, null, scope, bundleCapturedReceiver);
         }
         // Any id outside 0 to 11 lands here and resolves UpdateViewModel from an UpdateDialog.
         default: {
            Fragment capturedReceiver = (UpdateDialog)this.target;
            ModelStoreOwner storeOwner = (ModelStoreOwner)((FragmentOwnerProducer)argument).invoke();
            ModelStore store = storeOwner.getViewModelStore();
            ViewModelComponent extrasOwner = storeOwner instanceof ViewModelComponent ? (ViewModelComponent)storeOwner : null;
            if (extrasOwner != null) {
               extras = extrasOwner.getDefaultViewModelCreationExtras();
            } else {
               extras = capturedReceiver.getDefaultViewModelCreationExtras();
            }

            DependencyScope scope = ScopeLookup.scopeOf(capturedReceiver);
            return ViewModelResolver.resolve(ClassReferences.of(UpdateViewModel.class), store, extras, null, scope, null);
         }
      }
   }
}
