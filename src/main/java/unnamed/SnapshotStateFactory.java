/*
 * A modifier element that installs its block on a BlockModifierNode and resets the node's last
 * packed value to the same constant on both create and update.
 */
package unnamed;

final class SnapshotStateFactory extends ModifierNodeElement2 {
    public final ComposeFunction1 block;

    public SnapshotStateFactory(ComposeFunction1 block) {
        this.block = block;
    }

    @Override
    public final ListNode create() {
        BlockModifierNode node = new BlockModifierNode();
        node.block = this.block;
        // update writes the same constant, so a reused node starts from the same state as a new
        // one.
        node.lastPackedValue = -9223372034707292160L;
        return node;
    }

    @Override
    public final void update(ListNode modifierNode) {
        BlockModifierNode node = (BlockModifierNode) modifierNode;
        node.block = this.block;
        node.lastPackedValue = -9223372034707292160L;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if ((obj instanceof SnapshotStateFactory)) {
            // Blocks are compared by identity, which fits hashCode, since the hash also comes from
            // the block.
            return this.block == ((SnapshotStateFactory) obj).block;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.block.hashCode();
    }
}
