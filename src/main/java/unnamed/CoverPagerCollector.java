/*
 * Flow collector for CoverPagerFragment whose kind picks one of three reactions. Kind 0 rebuilds
 * the cover pager adapter from an emitted list, kind 1 moves the pager to an emitted queue
 * position, and any other kind recomputes the shuffle chip visibility. Every branch returns Unit;
 * branches 0 and 1 skip their work when the binding is null.
 */
package unnamed;

import androidx.core.view.ViewKt;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentContainerView;

import com.velmelio.booming.core.model.queue.QueuePosition;
import com.velmelio.booming.ui.component.views.AlbumCoverViewPager;
import com.velmelio.booming.ui.screen.player.cover.CoverPagerFragment;

import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class CoverPagerCollector implements FlowCollector {
    /**
     * Picks the branch in emit; set once at construction.
     */
    public final byte kind;
    public final CoverPagerFragment fragment;

    public CoverPagerCollector(CoverPagerFragment coverPagerFragment, byte b) {
        this.kind = b;
        this.fragment = coverPagerFragment;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        byte b = this.kind;
        Unit unit = Unit.INSTANCE;
        boolean z = false;
        CoverPagerFragment coverPagerFragment = this.fragment;
        switch (b) {
            case 0:
                List list = (List) obj;
                AudioSourceGraph audioSourceGraph = coverPagerFragment.binding;
                if (audioSourceGraph != null) {
                    AlbumCoverViewPager albumCoverViewPager = (AlbumCoverViewPager) audioSourceGraph.pager;
                    // A new adapter is made for each emitted list and refreshPager runs; once the
                    // pager has laid out, the TaskRunnable runs with the pager and fragment.
                    albumCoverViewPager.setAdapter(new CoverPagerAdapter(Objects.requireNonNull(coverPagerFragment.getParentFragmentManager()), list));
                    coverPagerFragment.refreshPager();
                    ViewKt.doOnLayout(albumCoverViewPager, laidOut -> { new TaskRunnable(albumCoverViewPager, albumCoverViewPager, coverPagerFragment).run(); return Unit.INSTANCE; });
                }
                return unit;
            case 1:
                QueuePosition queuePosition = (QueuePosition) obj;
                AudioSourceGraph audioSourceGraph2 = coverPagerFragment.binding;
                if (audioSourceGraph2 != null) {
                    AlbumCoverViewPager albumCoverViewPager2 = (AlbumCoverViewPager) audioSourceGraph2.pager;
                    // Moves only when the position differs, so the same position emitted again
                    // does not restart the scroll; e.g. current item 3 and position 5 scrolls to 5
                    // with animation.
                    if (albumCoverViewPager2.getCurrentItem() != queuePosition.getCurrent()) {
                        int current = queuePosition.getCurrent();
                        albumCoverViewPager2.setCurrentItem(current, true);
                    }
                }
                return unit;
            default:
                // z is true only when a side panel exists and the container is VISIBLE (0); with
                // no binding false is passed, and with no activity nothing is applied.
                FragmentActivity activity = coverPagerFragment.getActivity();
                if (activity != null) {
                    if (CoverPagerFragment.hasSidePanel()) {
                        AudioSourceGraph audioSourceGraph3 = coverPagerFragment.binding;
                        if (audioSourceGraph3 != null && ((FragmentContainerView) audioSourceGraph3.container).getVisibility() == 0) {
                            z = true;
                        }
                    }
                    ShuffleChip.applyVisibility(activity, z);
                }
                return unit;
        }
    }
}
