/*
 * Closeable writer interface for indexed byte, double, int, long and string fields, plus a reset
 * call.
 */
package unnamed;

import java.io.Closeable;

public interface ProtoWriter extends Closeable {
    void writeBytes(int index, byte[] value);

    void writeDouble(int index, double value);

    void writeInt(int index);

    void writeLong(int index, long value);

    void reset();

    void writeString(int index, String value);
}
