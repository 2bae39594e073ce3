/*
 * Streams an HTTP/1.1 body in chunked transfer encoding over the codec's connection sink. Each
 * write sends its bytes as one chunk, and flush passes through until the sink is closed. close
 * writes the terminating zero-size chunk, detaches the timeout and sets the codec's state to 3.
 */
package unnamed;

public final class ChunkedSink implements DataSink {
    public final DelegatingTimeout timeout;
    public boolean closed;

    public final Http1Codec exchange;

    public ChunkedSink(Http1Codec exchange) {
        this.exchange = exchange;
        // Wraps the raw sink's timeout in a delegate, which close later swaps for IoTimeout.NONE.
        timeout = new DelegatingTimeout(((BufferedSinkImpl) exchange.connection.sink).sink.timeout());
    }

    @Override
    public final IoTimeout timeout() {
        return timeout;
    }

    @Override
    public final void write(DataBuffer source, long byteCount) {
        if (closed) {
            Checks.checkFailed("closed");
        } else if (byteCount != 0L) {
            BufferedSinkImpl res = (BufferedSinkImpl) exchange.connection.sink;
            if (!res.closed) {
                // Each chunk is its size in hex, CRLF, the data, CRLF
                res.buffer.writeHexadecimalUnsignedLong(byteCount);
                res.emitCompleteSegments();
                res.writeUtf8("\r\n");
                res.write(source, byteCount);
                res.writeUtf8("\r\n");
                return;
            } else {
                Checks.checkFailed("closed");
                return;
            }
        }
    }

    @Override
    public final synchronized void flush() {
        if (closed) {

        } else {
            ((BufferedSinkImpl) exchange.connection.sink).flush();
        }
    }

    @Override
    public final synchronized void close() {

        if (closed) {

        } else {
            // closed is set first, so a repeated close does nothing. "0\r\n\r\n" is the last chunk
            // followed by an empty trailer.
            closed = true;
            ((BufferedSinkImpl) exchange.connection.sink).writeUtf8("0\r\n\r\n");
            ((BufferedSinkImpl) exchange.connection.sink).flush();
            DelegatingTimeout timeout = this.timeout;
            IoTimeout previous = timeout.delegate;
            timeout.delegate = IoTimeout.NONE;
            previous.clearDeadline();
            previous.clearTimeout();
            exchange.state = 3;

        }
    }

}
