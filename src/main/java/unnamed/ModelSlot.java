/*
 * Pairs a SlotSource with an int position; DEFAULT is one shared SlotFactory constructed with the
 * byte 21.
 */
package unnamed;

public final class ModelSlot {
    public static final SlotFactory DEFAULT = new SlotFactory((byte) 21);
    public final SlotSource source;
    public final int position;

    public ModelSlot(SlotSource source, int position) {
        this.source = source;
        this.position = position;
    }
}
