/*
 * Holds an owner, fixed start and end values, and a mutable anchor that starts at 0.
 */
package unnamed;

public final class SelectionSpan {
    public long anchor;
    public final SpanOwner owner;
    public final long start;
    public final long end;

    public SelectionSpan(SpanOwner owner, long start, long end) {
        this.owner = owner;
        this.start = start;
        this.end = end;
    }
}
