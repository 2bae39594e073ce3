/*
 * Listens for the player's item transitions and moves the start of the controller's upcoming range
 * to the newly current item.
 */
package unnamed;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;

/**
 * Keeps the upcoming block after the current item: once playback moves on, the item that became
 * current is no longer upcoming, and the rest of the block keeps its flag.
 */
public final class UpcomingStateListener implements Player.Listener {
    public final UpcomingItemsController controller;

    public UpcomingStateListener(UpcomingItemsController controller) {
        this.controller = controller;
    }

    @Override
    public void onMediaItemTransition(MediaItem mediaItem, int reason) {
        // A result of -1 means no item is flagged as upcoming, so nothing is changed. Otherwise
        // the range is passed from the current index to the last upcoming one: for example,
        // current 3 and last 7 pass (3, 7).
        int lastUpcoming = controller.findLastUpcomingIndex();
        if (lastUpcoming != -1) {
            controller.updateUpcomingRange(controller.getWrappedPlayer().getCurrentMediaItemIndex(), lastUpcoming);
        }
    }
}
