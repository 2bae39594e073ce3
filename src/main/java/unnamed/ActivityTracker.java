/*
 * Tracks activity lifecycle events for the whole application once it is registered as its
 * lifecycle callbacks. On creation it stores the new activity in AppState as a weak reference,
 * skipping activities whose class matches AppState's ignored class. Start and stop events keep a
 * running count of started activities, and the remaining callbacks only touch the shared AppState
 * instance.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.Date;

public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * Raised on each start and lowered on each stop, so it equals the number of activities between
     * onStart and onStop only if this tracker was registered before any activity started.
     */
    public int startedCount;

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        if (activity.getClass() != AppState.INSTANCE.ignoredClass) {
            // A weak reference lets the activity be garbage-collected once it is gone, even though
            // AppState still points at it.
            AppState.activityRef = new WeakReference(activity);
            new Date().getTime();
            Application application = AppState.application;
        }
        AppState.INSTANCE.getClass();
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityDestroyed(Activity activity) {
        AppState.INSTANCE.getClass();
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityPaused(Activity activity) {
        AppState.INSTANCE.getClass();
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityResumed(Activity activity) {
        AppState.INSTANCE.getClass();
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStarted(Activity activity) {
        this.startedCount++;
        Application application = AppState.application;
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStopped(Activity activity) {
        this.startedCount--;
        Application application = AppState.application;
    }
}
