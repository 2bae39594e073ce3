/*
 * Cancels the stored future when run, but only when the source's checked value is a
 * CancelledState; otherwise it does nothing. Both switch branches run the same code, so the byte
 * has no effect.
 */
package unnamed;

import java.util.concurrent.Future;

public final class FutureCancelRunnable implements Runnable {
    public final byte switchId;
    public final FutureState source;
    public final FutureHandle future;

    public FutureCancelRunnable(FutureState source, FutureHandle future, byte b) {
        this.switchId = b;
        this.source = source;
        this.future = future;
    }

    @Override
    public final void run() {
        switch (this.switchId) {
            case 0:
                com.google.common.util.concurrent.c state = this.source;
                Future<?> future = this.future;
                // cancel(false) marks the future cancelled without interrupting a task that is
                // already running.
                if (state.s instanceof CancelledState) {
                    future.cancel(false);
                }
                return;
            default:
                com.google.common.util.concurrent.c state2 = this.source;
                Future<?> future2 = this.future;
                if (state2.s instanceof CancelledState) {
                    future2.cancel(false);
                }
                return;
        }
    }
}
