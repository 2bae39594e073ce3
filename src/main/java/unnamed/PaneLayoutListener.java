/*
 * One-shot layout listener. On the first layout change after it is added, it unregisters itself.
 * It then enables the fragment's back callback only when the pane's w flag is set and d() returns
 * true.
 */
package unnamed;

import android.view.View;

import androidx.navigation.fragment.AbstractListDetailFragment;
import androidx.slidingpanelayout.widget.SlidingPaneLayout;

public final class PaneLayoutListener implements View.OnLayoutChangeListener {
    public final AbstractListDetailFragment fragment;
    public final SlidingPaneLayout pane;

    public PaneLayoutListener(AbstractListDetailFragment fragment, SlidingPaneLayout pane) {
        this.fragment = fragment;
        this.pane = pane;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        view.removeOnLayoutChangeListener(this);
        BackCallback backCallback = this.fragment.s;
        SlidingPaneLayout layout = this.pane;
        backCallback.setEnabled(layout.w && layout.d());
    }
}
