/*
 * Abstract Runnable base that also listens for attach state, and always passes 0 to
 * BaseViewHolder.
 */
package unnamed;

import android.view.View;

public abstract class AttachedRunnable extends BaseViewHolder implements Runnable, AttachListenerCallback, View.OnAttachStateChangeListener {
    protected AttachedRunnable() {
        super(0);
    }
}
