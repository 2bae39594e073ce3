/*
 * Adapts Android's back callback to several handler types. The kind byte given at construction
 * picks which cast and call onBackInvoked makes on target, so a target of the wrong type fails
 * only when back is invoked.
 */
package unnamed;

import android.window.OnBackInvokedCallback;

public final class BackInvokedAction implements OnBackInvokedCallback {
    public final byte kind;
    public final Object target;

    public BackInvokedAction(Object obj, byte kind) {
        this.kind = kind;
        this.target = obj;
    }

    public final void onBackInvoked() {
        switch (this.kind) {
            // Only kind 0 tolerates a null target, and every kind above 3 uses the BackTask
            // branch.
            case 0:
                ComposeFunction0 composeFunction0 = (ComposeFunction0) this.target;
                if (composeFunction0 != null) {
                    composeFunction0.invoke();
                }
                break;
            case 1:
                ((ActivityDelegate) this.target).onBackPressed();
                break;
            case 2:
                ((BackEventDispatcher) this.target).handleBackInvoked();
                break;
            case 3:
                ((BackCallbackOwner) this.target).handleOnBack();
                break;
            default:
                ((BackTask) this.target).run();
                break;
        }
    }
}
