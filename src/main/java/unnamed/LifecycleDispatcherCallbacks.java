/*
 * Keeps the shared ProcessLifecycleTracker's activity counts. Pre-create registers a
 * PostEventCallbacks, which counts starts and resumes, while pause and stop here count them down.
 * The last pause posts a delayed runnable, and the last stop after a pause was sent dispatches
 * ON_STOP.
 */
package unnamed;

import android.app.Activity;
import android.app.Fragment;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;

import androidx.lifecycle.Lifecycle$Event;

public final class LifecycleDispatcherCallbacks extends EmptyActivityCallbacks {
    final ProcessLifecycleTracker owner;

    public LifecycleDispatcherCallbacks(ProcessLifecycleTracker owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        activity.getClass();
        // Below API 29 the tracker's initialization listener goes to the report fragment found by
        // tag; getClass() throws if no fragment has that tag.
        if (Build.VERSION.SDK_INT < 29) {
            int marker = DispatchReportFragment.marker;
            Fragment fragment = activity.getFragmentManager()
                    .findFragmentByTag("androidx.lifecycle.LifecycleDispatcher.report_fragment_tag");
            fragment.getClass();
            ((DispatchReportFragment) fragment).processListener = owner.initializationListener;
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        activity.getClass();
        ProcessLifecycleTracker tracker = owner;
        int i = tracker.resumedCounter - 1;
        tracker.resumedCounter = i;
        if (i == 0) {
            Handler handler = tracker.handler;
            handler.getClass();
            // Runs 700 ms later through the tracker's handler rather than at once.
            handler.postDelayed(tracker.delayedPauseRunnable, 700L);
        }
    }

    @Override
    public void onActivityPreCreated(Activity activity, Bundle bundle) {
        activity.getClass();
        ActivityCallbacksCompat.registerCallbacks(activity, new PostEventCallbacks(owner));
    }

    @Override
    public void onActivityStopped(Activity activity) {
        activity.getClass();
        ProcessLifecycleTracker tracker = owner;
        int i = tracker.startedCounter - 1;
        tracker.startedCounter = i;
        // Setting stopSent lets PostEventCallbacks send ON_START on the next first start.
        if (i == 0 && tracker.pauseSent) {
            tracker.registry.handleLifecycleEvent(Lifecycle$Event.ON_STOP);
            tracker.stopSent = true;
        }
    }
}
