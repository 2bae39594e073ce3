/*
 * Runs once the cover pager is laid out and moves it, without animation, to the queue's current
 * position, then asks the fragment to refresh the pager. It reads the position from the fragment's
 * view model when it runs, not when it was built, so the latest position wins.
 */
package unnamed;

import android.view.View;

import androidx.viewpager.widget.PagerAdapter;

import com.velmelio.booming.ui.component.views.AlbumCoverViewPager;
import com.velmelio.booming.ui.screen.player.cover.CoverPagerFragment;

/**
 * Brings a pager that got a new adapter to the song playing, once it is laid out: a new adapter
 * starts at the first page, and a position that came before it found no page to go to.
 */
public final class TaskRunnable implements Runnable {
    public final AlbumCoverViewPager pager;
    public final CoverPagerFragment fragment;

    /** The view laid out is the pager itself. */
    public TaskRunnable(View laidOut, AlbumCoverViewPager pager, CoverPagerFragment fragment) {
        this.pager = pager;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        PagerAdapter adapter = pager.getAdapter();
        int pageCount = adapter != null ? adapter.getCount() : 0;
        // With no pages there is nothing to select, and the clamp below would give -1.
        if (pageCount == 0) {
            return;
        }
        // An empty queue's position (-1) and one past the pages fall back to the nearest page.
        int item = Math.min(Math.max(fragment.getViewModel().getQueuePosition().getValue().getCurrent(), 0), pageCount - 1);
        if (pager.getCurrentItem() != item) {
            pager.setCurrentItem(item, false);
        }
        fragment.refreshPager();
    }
}
