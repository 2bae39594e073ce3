/*
 * A touch-forwarding helper for two kinds of menu view. Mode 0 holds an action menu item view, and
 * mode 1 holds an overflow button. getPopup finds the current popup through a presenter's helper
 * and returns null when there is none. performItemClick and dismissPopup act on that view or
 * presenter according to the mode.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.view.menu.ActionMenuItemView;

public final class OverflowMenuItemHelper extends ForwardingTouchListener {
    public final byte mode;
    public final View view;

    public OverflowMenuItemHelper(ActionMenuItemView itemView) {
        super(itemView);
        this.mode = 0;
        this.view = itemView;
    }

    /**
     * In mode 1 the forwarding source is tbox, while the popup methods use menuItemView. The two
     * may be different objects.
     */
    public OverflowMenuItemHelper(OverflowMenuButton menuItemView, OverflowMenuButton tbox) {
        super(tbox);
        this.mode = 1;
        this.view = menuItemView;
    }

    @Override
    public final PopupView getPopup() {
        switch (this.mode) {
            default: {
                MenuPopup x = null;
                PopupHelper helper = ((OverflowMenuButton) view).presenter.L;
                // Without a helper the result is null.
                if (helper != null) {
                    x = helper.popup();
                }
                return x;
            }
            case 0: {
                ActionMenuItemView actionMenuItemView = (ActionMenuItemView) view;
                PopupCallbackBase callback = actionMenuItemView.F;
                MenuPopup x2 = null;
                // A set callback must be a PopupCallback. With no callback there is no popup and
                // the result is null.
                if (callback != null) {
                    PopupCallback popupCallback = (PopupCallback) callback;
                    PopupHelper helper = popupCallback.presenter.M;
                    if (helper != null) {
                        x2 = helper.popup();
                    }
                }
                return x2;
            }
        }
    }

    @Override
    public final boolean performItemClick() {
        switch (this.mode) {
            default: {
                ((OverflowMenuButton) view).presenter.n();
                return true;
            }
            case 0: {
                ActionMenuItemView actionMenuItemView = (ActionMenuItemView) view;
                ItemInvoker invoker = actionMenuItemView.D;
                // Returns false when no invoker is set or when it returns false for the item.
                // Otherwise the result is true only if a popup exists and is showing.
                if (invoker == null || !invoker.invokeItem(actionMenuItemView.A)) {
                    return false;
                }
                PopupView popup2 = getPopup();
                if (popup2 == null) {
                    return false;
                }
                return popup2.isShowing();
            }
        }
    }

    @Override
    public boolean dismissPopup() {
        switch (this.mode) {
            // Mode 0 defers to the parent implementation.
            default:
                return super.dismissPopup();
            case 1: {
                androidx.appcompat.widget.b presenter = ((OverflowMenuButton) view).presenter;

                // Returns false while presenter.N is non-null. Otherwise it calls presenter.c()
                // and reports true.
                if (presenter.N != null) {
                    return false;
                }
                presenter.c();
                return true;
            }
        }
    }
}
