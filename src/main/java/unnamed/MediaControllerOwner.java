/*
 * On release, stops the player's controller only when closeRequested was set beforehand and a
 * controller exists. Because closeRequested starts false, release otherwise does nothing.
 */
package unnamed;

import androidx.media3.session.MediaController;

import com.velmelio.booming.ui.screen.player.PlayerViewModel;

/**
 * The audio preview's hold on the player. A preview closed on purpose stops what it played; one
 * left for the app keeps playing there.
 */
public final class MediaControllerOwner {
    public final PlayerViewModel playerViewModel;
    public boolean closeRequested;

    public MediaControllerOwner(PlayerViewModel playerViewModel) {
        this.playerViewModel = playerViewModel;
    }

    public void release() {
        MediaController controller = playerViewModel.controller;
        if (closeRequested && controller != null) {
            controller.stop();
        }
    }
}
