/*
 * Click handler for a year detail screen that hands the fragment's song adapter data to the player
 * view model. Mode 0 plays the songs in order, and any other mode shuffles them.
 */
package unnamed;

import android.view.View;

import com.velmelio.booming.core.model.shuffle.OpenShuffleMode;
import com.velmelio.booming.ui.screen.library.years.YearDetailFragment;
import com.velmelio.booming.ui.screen.player.PlayerViewModel;

public final class YearPlayClickListener implements View.OnClickListener {
    public final byte mode;
    public final YearDetailFragment fragment;

    public YearPlayClickListener(YearDetailFragment yearDetailFragment, byte mode) {
        this.mode = mode;
        this.fragment = yearDetailFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        byte mode = this.mode;
        YearDetailFragment yearDetailFragment = this.fragment;
        switch (mode) {
            case 0:
                // Opens the queue at position 0 with shuffle off; the trailing 6 is the bit mask
                // the Kotlin $default helper reads to choose which arguments take their defaults.
                PlayerViewModel.openQueue$default(yearDetailFragment.getPlayerViewModel(), yearDetailFragment.songAdapter.dataSet, 0, false, OpenShuffleMode.Off, 6);
                return;
            default:
                // Passes the same data set; the view model's shuffle call sets the order.
                yearDetailFragment.getPlayerViewModel().openAndShuffleQueue(yearDetailFragment.songAdapter.dataSet);
                return;
        }
    }
}
