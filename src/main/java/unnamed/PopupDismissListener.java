/*
 * When a popup window is dismissed, stops any animation still on the host's container view and
 * then tells the host to finish.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final PopupHost host;

    public PopupDismissListener(PopupHost popupHost) {
        this.host = popupHost;
    }

    @Override // android.widget.PopupWindow.OnDismissListener
    public final void onDismiss() {
        PopupHost popupHost = this.host;
        View view = (FrameLayout) popupHost.binding.container;
        Animation animation = view.getAnimation();
        // Cancelling and resetting first stops a running animation and puts it back to its start
        // state before it is detached from the view.
        if (animation != null) {
            animation.cancel();
            animation.reset();
        }
        view.clearAnimation();
        popupHost.finish();
    }
}
