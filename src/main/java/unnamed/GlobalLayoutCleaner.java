/*
 * Lifecycle observer that, on the owner's destroy event, detaches a global layout listener from
 * the activity's root view and drops both weak references held in LayoutListenerRefs.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.lifecycle.Lifecycle$Event;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public final class GlobalLayoutCleaner implements LifecycleListener {
    public final LifecycleHost lifecycleOwner;
    public final LayoutListenerRefs refs;

    public GlobalLayoutCleaner(final LifecycleHost lifecycleOwner, final LayoutListenerRefs refs) {
        this.lifecycleOwner = lifecycleOwner;
        this.refs = refs;
    }

    @OnLifecycle(Lifecycle$Event.ON_DESTROY)
    public final void onDestroy() {
        // Unregisters first so this cleanup runs only once for the owner.
        this.lifecycleOwner.getLifecycle().removeObserver(this);
        final LayoutListenerRefs refs = this.refs;
        final Reference activityRef = (WeakReference) refs.activityRef;
        final Activity activity = (Activity) activityRef.get();
        final Reference listenerRef = (WeakReference) refs.listenerRef;
        final ViewTreeObserver.OnGlobalLayoutListener listener = (ViewTreeObserver.OnGlobalLayoutListener) listenerRef.get();
        // Either object may already be collected; removal is skipped then, but both references are
        // still cleared below.
        if (activity != null && listener != null) {
            final View view = activity.findViewById(android.R.id.content);
            // The listener is removed from the root view's observer, reached by going up from the
            // activity's content view.
            final View rootView = ((ViewGroup) view).getRootView();
            rootView.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
        }
        activityRef.clear();
        listenerRef.clear();
    }
}
