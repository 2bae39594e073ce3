/*
 * Long-press listener for list drags. It accepts every down event. On a long press over a child
 * that the list resolves to a holder, it resets the helper's touch start to the pointer position
 * and clears its dx and dy deltas. The enabled flag turns the long-press handling off.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public final class DragGestureListener extends GestureDetector.SimpleOnGestureListener {
    public boolean enabled;
    public final SmoothScrollTask helper;

    public DragGestureListener(SmoothScrollTask task) {
        this.helper = task;
        this.enabled = true;
    }

    @Override
    public final boolean onDown(MotionEvent e) {
        // Returning true on down is needed for the detector to go on and deliver the long press.
        return true;
    }

    @Override
    public final void onLongPress(MotionEvent e) {
        if (this.enabled) {
            SmoothScrollTask task = this.helper;
            View child = task.findChildView(e);
            if (child != null && task.recyclerView.M(child) != null && (DragFlags.toAbsoluteDirection(196611, task.recyclerView.getLayoutDirection()) & 16711680) != 0) {
                int pointerId = e.getPointerId(0);
                int i = task.activePointerId;
                // Only the pointer the helper already tracks moves the start point; if the first
                // pointer differs, nothing changes.
                if (pointerId == i) {
                    float x = e.getX(e.findPointerIndex(i));
                    float y = e.getY(e.findPointerIndex(i));
                    task.initialTouchX = x;
                    task.initialTouchY = y;
                    task.dy = 0.0f;
                    task.dx = 0.0f;
                }
            }
        }
    }
}
