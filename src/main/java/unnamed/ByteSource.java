/*
 * Closeable source that reads into a Buffer2 for a byte count and exposes its Timeout.
 */
package unnamed;

import java.io.Closeable;

public interface ByteSource extends Closeable {
    Timeout timeout();

    long read(Buffer2 buffer2, long byteCount);
}
