/*
 * A function bound to a semantics receiver, with its branch picked by the id byte. Id 0 marks a
 * ToggleNode as pending, applies its semantics to the receiver and invalidates the node. Every
 * other id reads a toggle autofill value and sets the receiver's toggleable state. Ids 1 and up
 * run identical code.
 */
package unnamed;

import android.view.autofill.AutofillValue;

import androidx.compose.ui.state.ToggleableState;

public final class ToggleStateSetter implements ComposeFunction1 {
    public final byte id;
    public final SemanticsReceiver node;
    public ToggleStateSetter(SemanticsReceiver node, byte id) {
        this.id = id;
        this.node = node;
    }

    @Override
    public final Object invoke(Object value) {
        byte id = this.id;
        boolean handled = false;
        Boolean toggle = null;
        SemanticsReceiver node = this.node;
        switch (id) {
            case 0: {
                NodeElement element = (NodeElement)value;
                ToggleNode toggleNode = (ToggleNode)element;
                // The pending flag is set before applySemantics runs against the receiver, and the
                // node is then invalidated; this branch always returns FALSE.
                toggleNode.updatePending = true;
                toggleNode.applySemantics.invoke(node);
                NodeUtils.invalidate(toggleNode);
                return Boolean.FALSE;
            }
            case 1: {
                AutofillValue autofillValue = ((AutofillData)value).value;
                // A value that is not a toggle leaves toggle null, so nothing is set and false is
                // returned; true maps to On and false to Off.
                if (autofillValue.isToggle()) {
                    toggle = autofillValue.getToggleValue();
                }

                if (toggle != null) {
                    SemanticsProperties.setToggleableState(node, toggle.booleanValue() ? ToggleableState.On : ToggleableState.Off);
                    handled = true;
                }

                return handled;
            }
            default: {
                AutofillValue autofillValue = ((AutofillData)value).value;
                if (autofillValue.isToggle()) {
                    toggle = autofillValue.getToggleValue();
                }

                if (toggle != null) {
                    SemanticsProperties.setToggleableState(node, toggle.booleanValue() ? ToggleableState.On : ToggleableState.Off);
                    handled = true;
                }

                return handled;
            }
        }
    }
}
