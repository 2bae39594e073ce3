/*
 * Sets focus properties from the node's view: it can focus only when the node is attached and the
 * view has focusable content, and the focus target follows whatever view inside it now holds
 * focus.
 */
package unnamed;

import android.view.View;

public final class FocusableNode extends ListNode implements FocusConfigurable {
    @Override
    public void applyFocusProperties(FocusSettings focusProperties) {
        View view = ViewLookup.requireView(this);
        focusProperties.setCanFocus(this.node.attached && ViewLookup.requireView(this).hasFocusable());
        View focusedView = view.findFocus();
        if (focusedView != null) {
            focusProperties.setFocusTarget(FocusHelper.resolveTarget(focusedView, view));
        }
    }
}
