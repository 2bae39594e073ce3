/*
 * Bundles an owner, a pool, a 64-byte store and flags for closing, readiness and end of stream.
 */
package unnamed;

public final class BufferSlot {
    public final BufferOwner owner;
    public final BufferPool pool;
    public final ByteStore buffer;
    public boolean closed;
    public boolean ready;
    public boolean endOfStream;
    public BufferSlot(BufferOwner owner, BufferPool pool) {
        this.owner = owner;
        this.pool = pool;
        this.buffer = new ByteStore(64, new byte[64]);
    }
}
