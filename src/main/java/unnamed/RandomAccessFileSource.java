/*
 * Reads bytes from a file shared with other sources through a SharedFileHandle, with each source
 * keeping its own position and seeking before every chunk. read fills segments of a
 * SegmentedBuffer, at most 8192 bytes per segment, and advances position by the count it returns.
 * close lowers the handle's open count and closes the file only once no sources remain and the
 * handle is marked closed. Seeks, reads and the file close run under the handle's monitor; the
 * open count changes under the handle's lock.
 */
package unnamed;

import java.io.IOException;
import java.util.concurrent.locks.ReentrantLock;

public final class RandomAccessFileSource implements ReadableSource {
    public final SharedFileHandle fileHandle;
    /**
     * Absolute file offset of this source's next read; other sources on the same handle keep their
     * own offsets.
     */
    public long position;
    public boolean closed;

    public RandomAccessFileSource(final SharedFileHandle fileHandle, final long position) {
        super();
        this.fileHandle = fileHandle;
        this.position = position;
    }

    @Override
    public final void close() throws IOException {
        final SharedFileHandle fileHandle = this.fileHandle;
        // A repeated close returns here, so openStreamCount drops only once per source.
        if (this.closed) {
            return;
        }
        this.closed = true;
        final ReentrantLock lock = fileHandle.lock;
        lock.lock();
        try {
            // The file stays open while other sources still count on it, or while the handle
            // itself is not marked closed.
            if (--fileHandle.openStreamCount != 0) {
                return;
            }
            if (!fileHandle.closed) {
                return;
            }
        }
        finally {
            lock.unlock();
        }
        // The close runs after the lock is released, under the same monitor that read holds while
        // seeking and reading.
        synchronized (fileHandle) {
            fileHandle.file.close();
        }
    }

    @Override
    public final TimeoutPolicy timeout() {
        return TimeoutPolicy.NONE;
    }

    @Override
    public final long read(final SegmentedBuffer sink, final long byteCount) {
        try {
            if (!this.closed) {
                final SharedFileHandle fileHandle = this.fileHandle;
                final long start = this.position;
                if (byteCount >= 0L) {
                    // Example: position 100, byteCount 20000, file length 5100. The first chunk
                    // asks for min(20000, 8192) bytes, but end of file stops it at 5000, so
                    // current becomes 5100. The next pass reads -1 at once, start differs from
                    // current, and 5000 is returned while position becomes 5100.
                    final long end = start + byteCount;
                    long current = start;
                    long result;
                    while (true) {
                        if (current < end) {
                            final BufferSegment segment = sink.writableSegment(1);
                            final byte[] data = segment.data;
                            final int limit = segment.limit;
                            // A chunk never runs past the segment's 8192-byte capacity or the
                            // requested end. byteCount 0 makes end equal start, so nothing is read
                            // and 0 is returned.
                            final int toRead = (int) Math.min(end - current, 8192 - limit);
                            int readCount;
                            synchronized (fileHandle) {
                                // Seeking inside the monitor stops another source from moving the
                                // shared file pointer between this seek and the reads below.
                                fileHandle.file.seek(current);
                                readCount = 0;
                                while (readCount < toRead) {
                                    final int read = fileHandle.file.read(data, limit + readCount, toRead - readCount);
                                    if (read != -1) {
                                        readCount += read;
                                        continue;
                                    }
                                    // readCount becomes -1 only when end of file comes before any
                                    // byte of this chunk; a partly filled chunk keeps its count.
                                    if (readCount == 0) {
                                        readCount = -1;
                                    }
                                    break;
                                }
                            }
                            if (readCount != -1) {
                                segment.limit += readCount;
                                final long advanced = readCount;
                                current += advanced;
                                sink.size += advanced;
                                continue;
                            }
                            // A segment still empty at end of file is popped from the sink and
                            // recycled, so the sink is not left holding an empty segment.
                            if (segment.pos == segment.limit) {
                                sink.head = segment.pop();
                                SegmentPool.recycle(segment);
                            }
                            // -1 signals end of file with nothing read in this call; otherwise the
                            // bytes read so far are returned.
                            if (start == current) {
                                result = -1L;
                                break;
                            }
                        }
                        result = current - start;
                        break;
                    }
                    if (result != -1L) {
                        this.position += result;
                    }
                    return result;
                }
                final String message = MathUtil.concat("byteCount < 0: ", byteCount);
                Checks.illegalArgument(message);
                return 0L;
            }
            Checks.illegalState("closed");
            return 0L;
        } catch (Throwable thrown) {
            // Any throwable, including a checked IOException from seek or read and the failures
            // raised through Checks, is rethrown unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked I/O exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable propagates as is; the
        // return type only lets callers write throw.
        throw (T) thrown;
    }
}
