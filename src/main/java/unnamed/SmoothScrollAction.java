/*
 * A pending RecyclerView scroll request applied by runPending. A non-negative pendingPosition is
 * handled first and wins over everything else. Otherwise a running request starts a timed scroll
 * of dx and dy over duration, with an optional interpolator. Either path clears running.
 */
package unnamed;

import android.util.Log;
import android.view.animation.BaseInterpolator;

import androidx.recyclerview.widget.RecyclerView;

public final class SmoothScrollAction {
    public int dx;
    public int dy;
    public int duration;
    public int pendingPosition;
    public BaseInterpolator interpolator;
    public boolean running;
    public int updateCount;

    public final void runPending(RecyclerView recyclerView) {
        int i = this.pendingPosition;
        // pendingPosition is reset to -1 before the jump, so the jump happens only once.
        if (i >= 0) {
            this.pendingPosition = -1;
            recyclerView.S(i);
            this.running = false;
            return;
        }
        if (!this.running) {
            // With nothing running, the update counter restarts from zero.
            this.updateCount = 0;
            return;
        }
        BaseInterpolator interpolator = this.interpolator;
        // An interpolator needs a duration of at least 1; this is checked before the general
        // duration check.
        if (interpolator != null && this.duration < 1) {
            Checks.fail("If you provide an interpolator, you must set a positive duration");
            return;
        }
        int i2 = this.duration;
        if (i2 >= 1) {
            recyclerView.w0.c(this.dx, this.dy, i2, interpolator);
            int i3 = this.updateCount + 1;
            this.updateCount = i3;
            // Counts back-to-back applied updates; the 11th in a row without an idle pass logs the
            // warning.
            if (i3 > 10) {
                Log.e("RecyclerView", "Smooth Scroll action is being updated too frequently. Make sure you are not changing it unless necessary");
            }
            this.running = false;
            return;
        }
        // Reached only with a duration below 1 and no interpolator.
        Checks.fail("Scroll duration must be a positive number");
    }
}
