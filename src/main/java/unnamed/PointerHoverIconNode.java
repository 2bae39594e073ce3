/*
 * A pointer node that sets its hover icon on the view of the pointer icon service found in the
 * composition locals.
 */
package unnamed;

public final class PointerHoverIconNode extends PointerSelectionNode {
    @Override
    public final void setSelectionState(HoverIcon state) {
        // Nothing happens when no service is present. A null icon is replaced with
        // MediaUiUtils.layoutKey1000 before it is set on the service's view.
        PointerIconService service = (PointerIconService)PaintFactory.currentValueOf(this, CompositionLocals.localPointerIconService);
        if (service != null) {
            AndroidIconService iconService = (AndroidIconService)service;
            if (state == null) {
                HoverIcon.companion.getClass();
                state = MediaUiUtils.layoutKey1000;
            }

            PointerIconApi.setIcon(iconService.view, state);
        }
    }

    @Override
    public final Object getTraverseKey() {
        return "androidx.compose.ui.input.pointer.PointerHoverIcon";
    }

    public PointerHoverIconNode(IconSpec icon, TouchBoundsExpansion bounds) {
        super(icon, bounds);
    }
}
