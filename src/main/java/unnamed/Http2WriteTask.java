/*
 * A task that sends an HTTP/2 WINDOW_UPDATE granting the stored byte count to one stream. If the
 * write fails, it closes the whole connection with PROTOCOL_ERROR.
 */
package unnamed;

import java.io.IOException;

import okhttp3.internal.http2.ErrorCode;

public final class Http2WriteTask implements ComposeFunction0 {
    public final Http2Connection connection;
    public final int streamId;
    public final long unacknowledgedBytes;

    public Http2WriteTask(Http2Connection connection, int streamId, long unacknowledgedBytes) {
        this.connection = connection;
        this.streamId = streamId;
        this.unacknowledgedBytes = unacknowledgedBytes;
    }

    @Override
    public final Object invoke() {
        Http2Connection connection = this.connection;
        int i = this.streamId;
        long j = this.unacknowledgedBytes;
        try {
            connection.writer.windowUpdate(i, j);
        } catch (IOException e) {
            ErrorCode errorCode = ErrorCode.PROTOCOL_ERROR;
            // The same code is passed as both error codes, and the IOException is passed on as the
            // cause.
            connection.close(errorCode, errorCode, e);
        }
        return Unit.INSTANCE;
    }
}
