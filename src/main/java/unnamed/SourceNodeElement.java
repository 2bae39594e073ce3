/*
 * Modifier element that carries one function, named density, into a ModifierNodeImpl: createNode
 * builds a node holding it, and updateNode overwrites it on an existing node.
 */
package unnamed;

final class SourceNodeElement extends ModifierNodeElement2 {

    public final ComposeFunction1 density;

    public SourceNodeElement(ComposeFunction1 density) {
        this.density = density;
    }

    @Override
    public final ListNode createNode() {
        ModifierNodeImpl node = new ModifierNodeImpl();
        node.density = density;
        return node;
    }

    @Override
    public final void updateNode(ListNode node) {
        ((ModifierNodeImpl) node).density = density;
    }

    @Override
    public final boolean equals(Object other) {
        // Equality compares the function by reference and hashCode uses the same function, so
        // equal elements hash alike.
        if (this == other) return true;
        if (!(other instanceof SourceNodeElement)) return false;
        ComposeFunction1 otherFunction = ((SourceNodeElement) other).density;
        if (this.density != otherFunction) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return density.hashCode();
    }
}
