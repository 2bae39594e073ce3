/*
 * Bundles the details of a failed load so they can later be delivered to a listener's onLoadError,
 * along with the window index and period id read from holder when accept runs.
 */
package unnamed;

import java.io.IOException;

public final class ListenerNotification implements Consumer {
    public final VelocityBuffer holder;
    public final MediaLoadInfo state;
    public final LoadEventInfo result;
    public final IOException exception;
    public final boolean retryable;

    public ListenerNotification(VelocityBuffer holder, MediaLoadInfo state, LoadEventInfo result,
            IOException exception, boolean retryable) {
        this.holder = holder;
        this.state = state;
        this.result = result;
        this.exception = exception;
        this.retryable = retryable;
    }

    /**
     * The value must be a MediaEventListener; anything else throws ClassCastException.
     */
    @Override
    public final void accept(Object value) {
        ((MediaEventListener) value).onLoadError(this.holder.windowIndex,
                (MediaPeriodId) this.holder.periodId,
                this.state, this.result, this.exception, this.retryable);
    }
}
