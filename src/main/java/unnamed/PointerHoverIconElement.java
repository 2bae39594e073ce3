/*
 * Modifier element that creates and updates a hover icon node from an icon value. create builds a
 * node with the icon, and update swaps the icon on an existing node, refreshing the shown pointer
 * only while it is hovered. Equality and hash depend on the icon alone, with override-descendants
 * fixed to false.
 */
package unnamed;

public final class PointerHoverIconElement extends ModifierNodeElement2 {
    public final HoverIcon icon;

    public PointerHoverIconElement(HoverIcon icon) {
        this.icon = icon;
    }

    @Override
    public ModifierNodeBase create() {
        return new PointerHoverIconNode(this.icon, null);
    }

    @Override
    public void update(ModifierNodeBase node) {
        BaseHoverIconNode hoverNode = (PointerHoverIconNode)node;
        HoverIcon currentIcon = hoverNode.icon;
        HoverIcon icon = this.icon;
        // Skipping equal icons avoids needless refreshes when the element is rebuilt with the same
        // value.
        if (!Checks.areEqual(currentIcon, icon)) {
            hoverNode.icon = icon;
            if (hoverNode.hovered) {
                hoverNode.refreshIcon();
            }
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof PointerHoverIconElement)) {
            return false;
        } else {
            PointerHoverIconElement elem = (PointerHoverIconElement)other;
            return this.icon.equals(elem.icon);
        }
    }

    @Override
    public int hashCode() {
        return this.icon.hashCode() * 31 + Boolean.hashCode(false);
    }

    @Override
    public String toString() {
        return "PointerHoverIconModifierElement(icon=" + this.icon + ", overrideDescendants=false)";
    }
}
