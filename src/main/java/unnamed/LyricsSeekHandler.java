package unnamed;

import com.velmelio.booming.core.model.lyrics.LyricsViewSettings;
import com.velmelio.booming.ui.screen.player.PlayerViewModel;

/**
 * Both variants do the same thing: seek to the position, then resume playback if the settings ask
 * for it.
 */
public final class LyricsSeekHandler implements ComposeFunction1 {
   public final byte variant;
   public final PlayerViewModel viewModel;
   public final ObservableState settings;

   public LyricsSeekHandler(PlayerViewModel viewModel, ObservableState settings, byte variant) {
      this.variant = variant;
      this.viewModel = viewModel;
      this.settings = settings;
   }

   @Override
   public final Object invoke(Object positionArg) {
      byte variant = this.variant;
      Unit unit = Unit.INSTANCE;
      ObservableState settings = this.settings;
      PlayerViewModel viewModel = this.viewModel;
      // The argument must be a Long. A null value throws when unboxed.
      long position = (Long) positionArg;
      switch (variant) {
         case 0:
            {
               // With no controller the seek is skipped, but the resume setting is still read.
               PlaybackController controller = viewModel.controller;
               if (controller != null) {
                  controller.seekTo(position);
               }
               if (((LyricsViewSettings) settings.getValue()).getResumeOnSeek()) {
                  // The controller is read again rather than reused, so play goes to whichever
                  // controller is set after the seek.
                  PlaybackController current = viewModel.controller;
                  if (current != null) {
                     current.play();
                  }
               }
               return unit;
            }
         default:
            {
               PlaybackController controller = viewModel.controller;
               if (controller != null) {
                  controller.seekTo(position);
               }
               if (((LyricsViewSettings) settings.getValue()).getResumeOnSeek()) {
                  PlaybackController current = viewModel.controller;
                  if (current != null) {
                     current.play();
                  }
               }
               return unit;
            }
      }
   }
}
