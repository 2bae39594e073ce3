/*
 * Stands in for a table observer while holding it only through a WeakReference, so this wrapper
 * does not keep it reachable. It registers for the same tables as the delegate and forwards each
 * invalidation while the delegate is alive. Once the delegate has been collected, it passes itself
 * to the tracker's d method instead.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.Set;

public final class WeakObserverWrapper extends InvalidationObserver {
    public final androidx.room.a invalidationTracker;
    public final WeakReference delegate;

    public WeakObserverWrapper(androidx.room.a invalidationTracker, TableObserver delegateObserver) {
        super(delegateObserver.tables);
        this.invalidationTracker = invalidationTracker;
        final WeakReference weakReference = new WeakReference<>(delegateObserver);
        this.delegate = weakReference;
    }

    @Override
    public final void onInvalidated(Set tables) {
        // get returns null only after the delegate has been garbage collected, and that is the one
        // case that reaches the tracker call.
        final InvalidationObserver observer = (InvalidationObserver)this.delegate.get();
        if (observer == null) {
            this.invalidationTracker.d(this);
        } else {
            observer.onInvalidated(tables);
        }
    }
}
