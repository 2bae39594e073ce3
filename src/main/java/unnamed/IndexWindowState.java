/*
 * Keeps, as observable state, an index window around the chunk holding the current index: the
 * chunk start is the index rounded down to a multiple of chunkSize, widened by padding on each
 * side and clamped at 0 below. Example: index 23, chunkSize 10, padding 5 gives start 20 and
 * IntMath.until(15, 35); index 3 gives until(0, 15).
 */
package unnamed;

public final class IndexWindowState implements ObservableState {
    public final byte chunkSize;
    public int index;
    public final short padding;
    public final StateFlowHolder range;

    public IndexWindowState(int i, int chunkSize, int padding) {
        this.chunkSize = (byte) chunkSize;
        this.padding = (short) padding;
        // chunkSize must be nonzero or the division throws; negative indices round toward zero,
        // not down.
        int start = (i / chunkSize) * chunkSize;
        this.range = androidx.compose.runtime.m.f(IntMath.until(Math.max(start - padding, 0), start + chunkSize + padding), TaggedStrategy.structuralEqualityPolicy);
        this.index = i;
    }

    public final void setIndex(int index) {
        if (index != this.index) {
            this.index = index;
            byte chunkSize = this.chunkSize;
            int start = (index / chunkSize) * chunkSize;
            short padding = this.padding;
            StringRange bounds = IntMath.until(Math.max(start - padding, 0), start + chunkSize + padding);
            StateFlowHolder mutableState = this.range;
            ((FlagState) mutableState).setValue(bounds);
        }
    }

    @Override
    public final Object getValue() {
        StateFlowHolder mutableState = this.range;
        return (StringRange) ((FlagState) mutableState).getValue();
    }
}
