/*
 * Declares the field-reading operations of a protocol-buffer style input reader for subclasses to
 * implement. Also holds zigzag decoding and a pool of char arrays. recycle and obtain share the
 * pool and its running total bufferSize under the instance lock, so arrays come back last in,
 * first out.
 */
package unnamed;

import androidx.datastore.preferences.protobuf.ByteString;
import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public abstract class CodedReader {
    /**
     * Total length of the arrays now in the pool; recycle adds to it and obtain subtracts.
     */
    public int bufferSize;
    public Object pool;

    public CodedReader() {
        this.pool = new ObjectDeque();
    }

    /**
     * Leaves pool unset, so recycle and obtain need an instance built by the no-argument
     * constructor.
     */
    public CodedReader(boolean withoutPool) {
    }

    public abstract boolean skipField(int tag) throws IOException;
    public abstract void pushLimit(int value) throws InvalidProtocolBufferException, androidx.glance.appwidget.protobuf.InvalidProtocolBufferException;
    public abstract int getBytesUntilLimit();
    public abstract boolean isAtEnd();
    public abstract void popLimit(int value);
    public abstract int readEnum(int value) throws InvalidProtocolBufferException, androidx.glance.appwidget.protobuf.InvalidProtocolBufferException;
    public abstract boolean readBool();
    public abstract ByteString readBytesAsByteString();
    public abstract androidx.glance.appwidget.protobuf.ByteString readBytesAsBytes();
    public abstract double readDouble();
    public abstract int getLastTag();
    public abstract int readFixed32();
    public abstract long readFixed64();
    public abstract float readFloat();
    public abstract int readInt32();
    public abstract long readInt64();
    public abstract int readUInt32Raw();
    public abstract long readRawVarint64();
    public abstract int readSInt32();
    public abstract long readSInt64();
    public abstract String readString();
    public abstract String readStringRequireUtf8();
    public abstract int readFieldNumber();
    public abstract int readUInt32();
    public abstract long readUInt64();

    /**
     * Maps 0, 1, 2, 3 back to 0, -1, 1, -2: for 3, -(3 & 1) is all ones and 3 >>> 1 is 1, and
     * their XOR is -2.
     */
    public static int decodeZigZag32(int n) {
        return -(n & 1) ^ (n >>> 1);
    }

    public static long decodeZigZag64(long n) {
        return -(n & 1L) ^ (n >>> 1);
    }

    public void recycle(char[] array) {
        // Throws NullPointerException on a null array before the lock is taken.
        array.getClass();
        synchronized (this) {
            int currentSize = this.bufferSize;
            // An array is kept only while the pooled total stays strictly below
            // CharPoolConfig.maxSize; otherwise it is dropped.
            if (array.length + currentSize < CharPoolConfig.maxSize) {
                bufferSize += array.length;
                ((ObjectDeque) this.pool).addLast(array);
            }
        }
    }

    public char[] obtain(int size) {
        char[] array = null;
        synchronized (this) {
            ObjectDeque pool = (ObjectDeque) this.pool;
            // Takes the most recently recycled array; size is used only when the pool is empty, to
            // allocate a fresh array outside the lock.
            char[] pooled = pool.isEmpty() ? null : (char[]) pool.removeLast();
            if (pooled != null) {
                bufferSize -= pooled.length;
                array = pooled;
            }
        }
        if (array == null) {
            return new char[size];
        }
        return array;
    }
}
