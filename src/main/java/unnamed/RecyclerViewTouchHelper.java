/*
 * Touch helper bound to a RecyclerView whose callback is a SwipeCallback built with this helper as
 * its owner; touchHelper refers to the base class's baseHelper after the super constructor has
 * run.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerViewTouchHelper extends TouchHelperBase {
    public final RecyclerView recyclerView;
    public final TouchHelper touchHelper;
    @Override
    public final ItemTouchCallback getCallback() {
        return this.swipeCallback;
    }
    public final SwipeCallback swipeCallback;

    public RecyclerViewTouchHelper(RecyclerView recyclerView) {
        super(recyclerView);
        this.touchHelper = this.baseHelper;
        this.swipeCallback = new SwipeCallback(this, (byte) 6);
        this.recyclerView = recyclerView;
    }
}
