/*
 * Modifier element that passes a toolbar handler, start and stop callbacks and a selection-range
 * source into a ToolbarHandlerNode. create builds a new node from these four values. update moves
 * an existing node onto this element's values: it first clears the old handler's a field, then
 * points the new handler back at the node and copies in the node's attached or detached state.
 * equals compares the four values by reference.
 */
package unnamed;

import androidx.compose.foundation.text.contextmenu.modifier.ToolbarHandlerState;

final class ToolbarHandlerModifierNode extends ModifierNodeElement2 {
    public final androidx.compose.foundation.text.contextmenu.modifier.c toolbarHandler;
    public final UnaryAction startCallback;
    public final UnaryAction stopCallback;
    public final RangeSource selectionRange;

    public ToolbarHandlerModifierNode(androidx.compose.foundation.text.contextmenu.modifier.c toolbarHandler, UnaryAction startCallback, UnaryAction stopCallback, RangeSource selectionRange) {
        this.toolbarHandler = toolbarHandler;
        this.startCallback = startCallback;
        this.stopCallback = stopCallback;
        this.selectionRange = selectionRange;
    }

    @Override
    public final ModifierNodeBase create() {
        return new ToolbarHandlerNode(this.toolbarHandler, this.startCallback, this.stopCallback, this.selectionRange);
    }

    @Override
    public final void update(ModifierNodeBase modifierNodeBase) {
        ToolbarHandlerNode node = (ToolbarHandlerNode) modifierNodeBase;
        androidx.compose.foundation.text.contextmenu.modifier.c previousHandler = node.toolbarHandler;
        // Clearing the old handler's back-reference first means a replaced handler no longer
        // points at this node.
        previousHandler.a = null;
        node.toolbarHandler = this.toolbarHandler;
        node.toolbarHandler.a = node;
        // Copies the node's current attachment into the new handler, because the handler can
        // arrive while the node is already attached.
        node.toolbarHandler.b = node.isAttached ? ToolbarHandlerState.Attached : ToolbarHandlerState.Detached;
        node.startCallback = this.startCallback;
        node.stopCallback = this.stopCallback;
        node.selectionRange = this.selectionRange;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ToolbarHandlerModifierNode)) {
            return false;
        }
        ToolbarHandlerModifierNode other = (ToolbarHandlerModifierNode) obj;
        // Reference comparison, so two callbacks that are distinct instances count as different
        // even if they behave the same.
        return this.toolbarHandler == other.toolbarHandler && this.startCallback == other.startCallback
                && this.stopCallback == other.stopCallback && this.selectionRange == other.selectionRange;
    }

    @Override
    public final int hashCode() {
        // Folds the four fields with a multiplier of 31 in declaration order; all four must be
        // non-null.
        int hash = this.toolbarHandler.hashCode() * 31;
        int hash1 = (this.startCallback.hashCode() + hash) * 31;
        int hash2 = (this.stopCallback.hashCode() + hash1) * 31;
        return this.selectionRange.hashCode() + hash2;
    }
}
