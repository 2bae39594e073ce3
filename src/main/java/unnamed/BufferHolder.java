/*
 * Holds a pending handle, a closed flag and one buffer function. That buffer function is reachable
 * through two fields that refer to the same instance.
 */
package unnamed;

public final class BufferHolder {
    public PendingHandle pending;
    public final BufferFunction buffer = new BufferFunction((byte) 28);
    public boolean closed;
    /**
     * This is the same object as buffer, not a second buffer.
     */
    public final BufferFunction sharedBuffer = BufferHolder.this.buffer;
}
