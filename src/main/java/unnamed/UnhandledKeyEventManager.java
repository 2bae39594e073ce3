/*
 * Walks a view tree looking for views registered in keyEventViews, a WeakHashMap whose keys do not
 * keep views alive. Only registered views are explored: an unregistered view yields null without
 * its children being looked at. Children are visited from the last index down to 0, depth first.
 */
package unnamed;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.velmelio.booming.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.WeakHashMap;

public final class UnhandledKeyEventManager {
    public static final ArrayList listenerPool = new ArrayList();
    public WeakHashMap keyEventViews;
    public SparseArray viewListeners;
    public WeakReference rootView;

    public final View findHandlingView(View view) {
        boolean containsKey;
        WeakHashMap views = this.keyEventViews;
        // A null map is treated as an empty one, so the view counts as unregistered.
        if (views != null) {
            containsKey = views.containsKey(view);
        } else {
            containsKey = false;
        }
        if (containsKey) {
            if (view instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) view;
                int childCount = viewGroup.getChildCount();
                // Later children are checked first; the first non-null result from a child stops
                // the search.
                for (int i = childCount - 1; i >= 0; i--) {
                    View handlingView = findHandlingView(viewGroup.getChildAt(i));
                    if (handlingView != null) {
                        return handlingView;
                    }
                }
            }
            ArrayList listeners = (ArrayList) view.getTag(R.id.tag_unhandled_key_listeners);
            if (listeners != null) {
                int last = listeners.size() - 1;
                if (last >= 0) {
                    listeners.get(last).getClass();
                    ExceptionThrower.throwNpe();
                }
            }
        }
        return null;
    }
}
