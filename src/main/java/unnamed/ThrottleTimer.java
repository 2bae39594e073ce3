/*
 * Holds throttling state for a callback (a delay, a pending flag and the last run time) together
 * with a Handler on the main looper.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class ThrottleTimer {
    public final ThrottleCallback callback;
    public final Handler mainHandler;
    public long delayMillis;
    public boolean pending;
    public long lastRunTime;

    public ThrottleTimer(ThrottleCallback callback) {
        this.callback = callback;
        this.mainHandler = new Handler(Looper.getMainLooper());
    }
}
