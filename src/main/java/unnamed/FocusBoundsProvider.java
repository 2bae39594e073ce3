/*
 * Supplies a value on demand from a gestures node, picked by kind. Kind 0 returns the node's F
 * field. Any other kind returns the bounds to keep in view for focus, or null when there are none.
 */
package unnamed;

import androidx.compose.ui.focus.FocusStateImpl;
import androidx.compose.ui.platform.AndroidComposeView;

public final class FocusBoundsProvider implements ComposeFunction0 {

    public final byte kind;
    public final androidx.compose.foundation.gestures.s target;

    public FocusBoundsProvider(androidx.compose.foundation.gestures.s sVar, byte b) {
        this.kind = b;
        this.target = sVar;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.target.F;
            default:
                Rect2 rect2 = null;
                FocusTarget focusTarget = this.target.l0;
                // Reading focus state is only valid while the node is attached; a detached node
                // yields null.
                if (((ModifierNode) focusTarget).node.isAttached) {
                    FocusStateImpl focusState = focusTarget.getFocusState();
                    if (focusState.getHasFocus()) {
                        if (focusState.isFocused()) {
                            // The target itself holds focus, so it reports its own bounds with a
                            // null argument.
                            rect2 = focusTarget.focusBounds(null);
                        } else {
                            // Focus sits in a descendant, so the owning AndroidComposeView's focus
                            // owner is asked for the active target. Its bounds are computed with
                            // this target's focusRect passed in. If there is no active target the
                            // result stays null.
                            FocusTarget activeTarget = ((FocusOwnerHandle) ((AndroidComposeView) AnimationSpecs.owner(focusTarget)).getFocusOwner()).getActiveFocusTarget();
                            if (activeTarget != null) {
                                rect2 = activeTarget.focusBounds(AnimationSpecs.focusRect(focusTarget));
                            }
                        }
                    }
                }
                return rect2;
        }
    }
}
