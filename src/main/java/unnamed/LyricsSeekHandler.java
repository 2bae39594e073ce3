/*
 * Seek callback for lyrics: it moves the player view model's MediaController to the given
 * position, then starts playback if the current LyricsViewSettings have resume-on-seek turned on.
 * Both variant values run identical code. A null controller quietly skips the seek and the play.
 */
package unnamed;

import androidx.compose.runtime.State;
import androidx.media3.session.MediaController;

import com.velmelio.booming.core.model.lyrics.LyricsViewSettings;
import com.velmelio.booming.ui.screen.player.PlayerViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LyricsSeekHandler implements Function1 {
   public final byte variant;
   public final PlayerViewModel viewModel;
   public final State settings;

   public LyricsSeekHandler(PlayerViewModel viewModel, State settings, byte variant) {
      this.variant = variant;
      this.viewModel = viewModel;
      this.settings = settings;
   }

   @Override
   public final Object invoke(Object positionArg) {
      byte variant = this.variant;
      Unit unit = Unit.INSTANCE;
      State settings = this.settings;
      PlayerViewModel viewModel = this.viewModel;
      long position = (Long) positionArg;
      switch (variant) {
         case 0:
            {
               MediaController controller = viewModel.controller;
               if (controller != null) {
                  controller.seekTo(position);
               }
               // The settings are read at call time, so a changed setting applies to the next seek
               // without rebuilding the handler.
               if (((LyricsViewSettings) settings.getValue()).getResumeOnSeek()) {
                  // The controller is read from the view model again, so a controller that became
                  // null after the seek is not played.
                  MediaController current = viewModel.controller;
                  if (current != null) {
                     current.play();
                  }
               }
               return unit;
            }
         default:
            {
               MediaController controller = viewModel.controller;
               if (controller != null) {
                  controller.seekTo(position);
               }
               if (((LyricsViewSettings) settings.getValue()).getResumeOnSeek()) {
                  MediaController current = viewModel.controller;
                  if (current != null) {
                     current.play();
                  }
               }
               return unit;
            }
      }
   }
}
