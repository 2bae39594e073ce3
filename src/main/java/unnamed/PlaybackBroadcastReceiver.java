/*
 * Pauses or resumes the playback service's player as audio devices connect or disconnect. Mode 0
 * reacts to Bluetooth headset audio and A2DP connection broadcasts; any other mode reacts to wired
 * headset plug broadcasts. Every action is gated by a PreferenceHolder2 setting, called with true
 * for Bluetooth and false for wired. An unset player ends in AppUtils.throwLateinitError for
 * player.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.velmelio.booming.playback.PlaybackService;

public final class PlaybackBroadcastReceiver extends BroadcastReceiver {
   // 0 handles bluetooth profile changes, anything else wired headset plugs
   public final byte mode;
   public final PlaybackService service;

   public PlaybackBroadcastReceiver(PlaybackService service, byte mode) {
      this.mode = mode;
      this.service = service;
   }

   @Override
   public final void onReceive(Context context, Intent intent) {
      byte mode = this.mode;
      PlaybackService service = this.service;
      // Rejects a null context with NullPointerException before any mode runs.
      context.getClass();
      switch(mode) {
      case 0:
         Log.d("PlaybackService", "received bluetooth action: intent=" + intent);
         // Bluetooth mode tolerates a null intent or action by doing nothing.
         String action = null;
         if (intent != null) {
            action = intent.getAction();
         }

         if (action == null) {
            return;
         }

         // Switches on the hash first, then confirms with equals, since distinct strings can share
         // a hash code.
         switch(action.hashCode()) {
         case -1435586571:
            if (!action.equals("android.bluetooth.headset.profile.action.AUDIO_STATE_CHANGED")) {
               return;
            }

            // Plays when STATE is 2; a missing extra reads as -1 and matches neither this test nor
            // the pause test.
            if (intent.getIntExtra("android.bluetooth.profile.extra.STATE", -1) == 2) {
               if (!PreferenceHolder2.resumeOnConnect(true)) {
                  return;
               }

               UpcomingItemsController headsetPlayer = service.player;
               if (headsetPlayer == null) {
                  AppUtils.throwLateinitError("player");
                  throw null;
               }

               headsetPlayer.play();
               return;
            }

            // Pausing needs a transition: STATE 0 with PREVIOUS_STATE 2. A STATE 0 reached from
            // any other previous state leaves playback alone.
            if (intent.getIntExtra("android.bluetooth.profile.extra.STATE", -1) != 0) {
               return;
            }

            if (intent.getIntExtra("android.bluetooth.profile.extra.PREVIOUS_STATE", -1) != 2) {
               return;
            }

            if (!PreferenceHolder2.pauseOnDisconnect(true)) {
               return;
            }

            UpcomingItemsController disconnectedHeadsetPlayer = service.player;
            if (disconnectedHeadsetPlayer == null) {
               AppUtils.throwLateinitError("player");
               throw null;
            }

            disconnectedHeadsetPlayer.pause();
            return;
         case 1244161670:
            if (!action.equals("android.bluetooth.a2dp.profile.action.CONNECTION_STATE_CHANGED")) {
               return;
            }
            // A2DP uses the same play and pause tests as the headset audio action, run after the
            // switch.
            break;
         default:
            return;
         }

         if (intent.getIntExtra("android.bluetooth.profile.extra.STATE", -1) == 2) {
            // With the preference off, control falls to the break below and nothing happens.
            if (PreferenceHolder2.resumeOnConnect(true)) {
               UpcomingItemsController connectedPlayer = service.player;
               if (connectedPlayer != null) {
                  connectedPlayer.play();
                  return;
               }

               AppUtils.throwLateinitError("player");
               throw null;
            }
         } else {
            if (intent.getIntExtra("android.bluetooth.profile.extra.STATE", -1) != 0) {
               return;
            }

            if (!(intent.getIntExtra("android.bluetooth.profile.extra.PREVIOUS_STATE", -1) == 2)) {
               return;
            }

            if (!PreferenceHolder2.pauseOnDisconnect(true)) {
               return;
            }

            UpcomingItemsController disconnectedPlayer = service.player;
            if (disconnectedPlayer != null) {
               disconnectedPlayer.pause();
               return;
            }

            AppUtils.throwLateinitError("player");
            throw null;
         }
         break;
      default:
         // Unlike mode 0, a null intent here throws NullPointerException.
         intent.getClass();
         // isInitialStickyBroadcast skips the sticky HEADSET_PLUG intent delivered at
         // registration, so registering the receiver does not itself pause or play.
         if ("android.intent.action.HEADSET_PLUG".equals(intent.getAction()) && !this.isInitialStickyBroadcast()) {
            // State 0 pauses, 1 may resume, and -1 (no extra) or any other value is ignored.
            switch(intent.getIntExtra("state", -1)) {
            case 0:
               if (!PreferenceHolder2.pauseOnDisconnect(false)) {
                  return;
               }

               UpcomingItemsController unpluggedPlayer = service.player;
               if (unpluggedPlayer != null) {
                  unpluggedPlayer.pause();
                  return;
               }

               AppUtils.throwLateinitError("player");
               throw null;
            case 1:
               if (!PreferenceHolder2.resumeOnConnect(false)) {
                  return;
               }

               UpcomingItemsController pluggedPlayer = service.player;
               if (pluggedPlayer == null) {
                  AppUtils.throwLateinitError("player");
                  throw null;
               }

               // Only wired plug-in checks for a current media item, so an empty player is not
               // started; Bluetooth connections skip this check.
               if (pluggedPlayer.getCurrentMediaItem() == null) {
                  return;
               }

               UpcomingItemsController resumingPlayer = service.player;
               if (resumingPlayer != null) {
                  resumingPlayer.play();
                  return;
               }

               AppUtils.throwLateinitError("player");
               throw null;
            default:
               return;
            }
         }

         return;
      }
   }
}
