/*
 * ViewExtensions subclass that owns two separate SlotStream instances, created afresh for each
 * holder.
 */
package unnamed;

public final class DualChannelHolder extends ViewExtensions {
    public final SlotStream primaryChannel = new SlotStream();
    public final SlotStream secondaryChannel = new SlotStream();
}
