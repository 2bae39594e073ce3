/*
 * Pools fixed-size heap ByteBuffers: create allocates 4098-byte buffers, reset readies one for
 * reuse, and verify rejects any buffer that has another capacity or is direct.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class ByteBufferPool extends ObjectPool {

    public ByteBufferPool(int superCapacity) {
        super(superCapacity);
    }

    /**
     * Clearing resets position and limit, and the byte order goes back to big-endian in case a
     * user changed it.
     */
    @Override
    public Object reset(Object obj) {
        ByteBuffer buffer = (ByteBuffer) obj;
        ((Buffer) buffer).clear();
        buffer.order(ByteOrder.BIG_ENDIAN);
        return buffer;
    }

    @Override
    public Object create() {
        ByteBuffer buffer = ByteBuffer.allocate(4098);
        return buffer;
    }

    @Override
    public void verify(Object obj) {
        ByteBuffer buffer = (ByteBuffer) obj;
        if (buffer.capacity() != 4098) {
            Checks.fail("Check failed.");
            return;
        }
        if (buffer.isDirect()) {
            Checks.fail("Check failed.");
        }
    }
}
