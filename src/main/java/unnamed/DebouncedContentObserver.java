/*
 * Debounces content-change notifications. Each change cancels any pending run and schedules this
 * object again 500 ms later on the same handler. The callback therefore fires once, after a burst
 * of changes has stayed quiet for that long.
 */
package unnamed;

import android.database.ContentObserver;
import android.os.Handler;

import kotlin.jvm.functions.Function0;

public final class DebouncedContentObserver extends ContentObserver implements Runnable {

    public final Handler handler;
    public final Function0 callback;

    public DebouncedContentObserver(Handler handler, Function0 callback) {
        super(handler);
        this.handler = handler;
        this.callback = callback;
    }

    @Override
    public final void onChange(boolean selfChange) {
        handler.removeCallbacks(this);
        handler.postDelayed(this, 500);
    }

    @Override
    public final void run() {
        callback.invoke();
    }
}
