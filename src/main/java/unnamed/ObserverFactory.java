/*
 * A modifier element whose create hands out the holder's existing node. It is equal only to
 * itself, and its hash comes from that node.
 */
package unnamed;

public final class ObserverFactory extends ModifierNodeElement2 {
    public final NodeHolder holder;

    public ObserverFactory(NodeHolder holder) {
        this.holder = holder;
    }

    @Override
    public final ListNode create() {
        return this.holder.node;
    }

    @Override
    public final void update(ListNode modifierNode) {
        ObserverNode node = (ObserverNode) modifierNode;
    }

    @Override
    public final boolean equals(Object object) {
        return object == this;
    }

    @Override
    public final int hashCode() {
        return this.holder.node.hashCode();
    }
}
