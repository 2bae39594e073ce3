/*
 * An immutable record that ties a slot key and its index to a parent reuse policy.
 */
package unnamed;

public final class LayoutSlot {
    public final int index;
    public final SlotReusePolicy parent;
    public final SlotKey slotId;

    public LayoutSlot(SlotReusePolicy parent, SlotKey slotId, int index, long stamp) {
        this.parent = parent;
        this.slotId = slotId;
        this.index = index;
    }
}
