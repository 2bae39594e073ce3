/*
 * Describes a window of size items starting at startIndex in a SourceList. A negative start or a
 * size that is not positive is reported through PreconditionsI.checkArgument after the fields are
 * set.
 */
package unnamed;

public final class SourceWindow {
    public final SourceList source;
    public final int startIndex;
    public final int size;

    public SourceWindow(int startIndex, int size, SourceList source) {
        super();
        this.startIndex = startIndex;
        this.size = size;
        this.source = source;
        if (startIndex < 0) {
            PreconditionsI
                .checkArgument("startIndex should be >= 0");
        }
        if (size <= 0) {
            PreconditionsI
                .checkArgument("size should be > 0");
        }
    }
}
