/*
 * Decompressing byte source. On each read it feeds bytes from the head segment of the wrapped
 * buffered source into the Inflater and inflates into the sink's writable tail segment. It then
 * skips from the source exactly the input the inflater consumed. read loops until it produces
 * output, returns -1 when the stream ends or needs a dictionary, or throws when the source runs
 * out too early. close ends the inflater and closes the source once.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

public final class hm2 implements ByteSource {

    public final Inflater inflater;
    public boolean closed;

    public final BufferedByteSource source;
    /**
     * Count of bytes handed to the inflater from the current head segment that have not yet been
     * skipped from the source.
     */
    public int bufferedBytes;

    public hm2(BufferedByteSource source, Inflater inflater) {
        this.source = source;
        this.inflater = inflater;
    }

    public final void close() {
        if (this.closed) return;
        // The inflater is ended and closed is set before the source is closed, so a second close
        // call does nothing.
        this.inflater.end();
        this.closed = true;
        this.source.close();
    }

    @Override
    public final TimeoutPolicy timeout() {
        return this.source.source.timeout();
    }

    @Override
    public final long read(Buffer2 sink, long byteCount) {
        try {
            sink.getClass();
            // A negative byteCount skips the loop and reaches the illegal-argument check below.
            while (byteCount >= 0) {
                if (this.closed) {
                    Checks.illegalState("closed");
                    return 0;
                }
                var inflater = this.inflater;
                var source = this.source;
                long bytesWritten = 0;
                if (byteCount != 0) {
                    try {
                        int minBytesRequired = 1;
                        BufferSegment tail = sink.writableSegment(minBytesRequired);
                        // Output is capped by the room left in the 8192-byte segment; for example,
                        // tail.limit 8000 with byteCount 1000 allows 192 bytes.
                        int maxBytesToWrite = (int) Math.min(byteCount, 8192 - tail.limit);
                        // New input is supplied only once the inflater has used up its previous
                        // input and the source still has data.
                        boolean needsMoreInput = inflater.needsInput() && !source.exhausted();
                        if (needsMoreInput) {
                            BufferSegment head = source.buffer.head;
                            head.getClass();
                            int bufferedBytes = head.limit - head.pos;
                            this.bufferedBytes = bufferedBytes;
                            inflater.setInput(head.data, head.pos, bufferedBytes);
                        }
                        int bytesInflated = inflater.inflate(tail.data, tail.limit, maxBytesToWrite);
                        int bufferedBytes2 = this.bufferedBytes;
                        if (bufferedBytes2 != 0) {
                            // Consumed bytes are what was handed over minus what the inflater
                            // still holds, and only those are skipped. Example: 100 given and 30
                            // remaining skips 70 and leaves bufferedBytes at 30.
                            int bytesConsumed = bufferedBytes2 - inflater.getRemaining();
                            this.bufferedBytes -= bytesConsumed;
                            this.source.skip(bytesConsumed);
                        }

                        if (bytesInflated > 0) {
                            tail.limit += bytesInflated;
                            sink.size += bytesInflated;
                            bytesWritten = bytesInflated;
                        } else if (tail.pos == tail.limit) {
                            sink.head = tail.pop();
                            SegmentRecycler.recycle(tail);
                        }
                    } catch (DataFormatException e) {
                        throw new IOException(e);
                    }
                }

                if (bytesWritten > 0) {
                    return bytesWritten;
                } else if (this.inflater.finished() || this.inflater.needsDictionary()) {
                    return -1;
                }
                // The inflater still needs input, but the source has none left.
                if (source.exhausted()) {
                    throw new EOFException("source exhausted prematurely");
                }
            }
            Checks.illegalArgument(MathUtil.concat("byteCount < 0: ", byteCount));
            return 0;
        } catch (Throwable thrown) {
            // Rethrows the original throwable unwrapped, so IOException and EOFException reach
            // callers even though read does not declare them.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
