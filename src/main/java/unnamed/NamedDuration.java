/*
 * An abstract named item with a flag, a position that starts at -1 and an owning TaskQueue.
 * Subclasses supply the duration, and toString returns the name.
 */
package unnamed;

public abstract class NamedDuration {
    public final String name;
    public final boolean isFlagged;
    public long position;
    public TaskQueue owner;

    public NamedDuration(String name, boolean isFlagged) {
        name.getClass();
        this.name = name;
        this.isFlagged = isFlagged;
        this.position = -1;
    }

    public abstract long getDuration();

    @Override
    public final String toString() {
        return this.name;
    }
}
