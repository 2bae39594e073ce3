/*
 * Supplies a new HandlerThread on each get call without starting it. The thread's name is built
 * from the id and one of two fixed prefixes: type 0 takes the async-adapter prefix and any other
 * type the queueing-thread prefix.
 */
package unnamed;

import android.os.HandlerThread;

public final class HandlerThreadSupplier implements ValueSupplier {
    public final byte type;
    public final int id;

    public HandlerThreadSupplier(int i, byte b) {
        this.type = b;
        this.id = i;
    }

    @Override
    public final Object get() {
        int i = this.id;
        byte b = this.type;
        if (b == 0) {
            return new HandlerThread(TextConcat.append(i, "ExoPlayer:MediaCodecAsyncAdapter:"));
        }
        return new HandlerThread(TextConcat.append(i, "ExoPlayer:MediaCodecQueueingThread:"));
    }
}
