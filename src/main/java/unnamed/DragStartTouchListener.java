/*
 * Touch listener that starts a RecyclerView item drag when a finger goes down on a handle view. It
 * checks that dragging is enabled and that the view holder belongs to the controlled list. It then
 * resets the shared touch helper's velocity tracker and offsets before selecting the holder.
 */
package unnamed;

import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

public final class DragStartTouchListener implements View.OnTouchListener {
    public final DraggableItemAdapter itemTouchHelper;
    public final DragViewHolder viewHolder;

    public DragStartTouchListener(DraggableItemAdapter draggableItemAdapter, DragViewHolder dragViewHolder) {
        this.itemTouchHelper = draggableItemAdapter;
        this.viewHolder = dragViewHolder;
    }

    // Starts a drag of the view holder as soon as the touch goes down.
    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent event) {
        // Other actions fall through untouched. The method always returns false, so the touch is
        // never consumed and the view still gets its usual events.
        if (event.getActionMasked() == 0) {
            SmoothScrollTask touchHelper = this.itemTouchHelper.touchHelper;
            ServiceHolder callbacks = touchHelper.callbacks;
            // When the masked part of the flag from makeFlag is zero, dragging is treated as
            // disabled and only an error is logged.
            if ((ServiceHolder.makeFlag(196611, touchHelper.recyclerView.getLayoutDirection()) & 0xff0000) != 0) {
                androidx.recyclerview.widget.j holder = this.viewHolder;
                // The holder's item view must be a direct child of this RecyclerView, or the drag
                // is refused with a log.
                if (holder.itemView.getParent() != touchHelper.recyclerView) {
                    Log.e("ItemTouchHelper",
                            "Start drag has been called with a view holder which is not a child of the RecyclerView which is controlled by this ItemTouchHelper.");
                } else {
                    VelocityTracker velocityTracker = touchHelper.velocityTracker;
                    if (velocityTracker != null) {
                        // Recycles any tracker left over from an earlier gesture before obtaining
                        // a fresh one, so the old native tracker is released and the new drag's
                        // velocity starts empty.
                        velocityTracker.recycle();
                    }
                    touchHelper.velocityTracker = VelocityTracker.obtain();
                    // Clears the accumulated offsets so the new drag measures movement from this
                    // touch.
                    touchHelper.dx = 0.0F;
                    touchHelper.dy = 0.0F;
                    touchHelper.select(holder, 2);
                }
            } else {
                Log.e("ItemTouchHelper", "Start drag has been called but dragging is not enabled");
            }
        }
        return false;
    }
}
