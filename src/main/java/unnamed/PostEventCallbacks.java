/*
 * Per-activity post callbacks for the shared ProcessLifecycleTracker: post-resume defers to
 * activityResumed, and post-start counts started activities, dispatching ON_START on the first
 * start after ON_STOP was sent.
 */
package unnamed;

import android.app.Activity;

import androidx.lifecycle.Lifecycle$Event;

public final class PostEventCallbacks extends EmptyActivityCallbacks {
    final ProcessLifecycleTracker owner;

    public PostEventCallbacks(ProcessLifecycleTracker owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onActivityPostResumed(Activity activity) {
        activity.getClass();
        owner.activityResumed();
    }

    @Override
    public void onActivityPostStarted(Activity activity) {
        activity.getClass();
        ProcessLifecycleTracker tracker = owner;
        int i = tracker.startedCounter + 1;
        tracker.startedCounter = i;
        // Clearing stopSent, which LifecycleDispatcherCallbacks sets with ON_STOP, stops further
        // ON_START until the next ON_STOP.
        if (i == 1 && tracker.stopSent) {
            tracker.registry.handleLifecycleEvent(Lifecycle$Event.ON_START);
            tracker.stopSent = false;
        }
    }
}
