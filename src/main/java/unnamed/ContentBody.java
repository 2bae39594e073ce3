/*
 * An HTTP body that exposes a Content-Length, a content type and a read channel. Both constructors
 * parse the Content-Length header into a Long, or leave it null when the header is absent, and
 * fall back to ContentTypes.DEFAULT when no type info is given. Kind 0 comes from a response
 * holder, and its body is returned as a read channel unchanged. Kind 1 comes from a response, and
 * its body is an InputStream wrapped in a new channel.
 */
package unnamed;

import java.io.InputStream;

public final class ContentBody extends ChannelContent {
    public final byte kind;
    public final Object body;
    public final Long contentLength;
    public final TypeInfo contentType;

    public ContentBody(ResponseData response, TypeInfo info, Object body) {
        this.kind = (byte) 1;
        this.body = body;
        String headerValue = response.headers.get("Content-Length");
        // An absent header gives null, not 0. A non-numeric value makes Long.parseLong throw
        // NumberFormatException from the constructor.
        this.contentLength = (headerValue == null) ? null : Long.valueOf(Long.parseLong(headerValue));
        this.contentType = (info == null) ? ContentTypes.DEFAULT : info;
    }


    public ContentBody(ResponseHolder httpResponse, TypeInfo info, Object body) {
        this.kind = (byte) 0;
        this.body = body;
        Long value = null;
        // The holder's response is cast to ResponseData, so any other response type throws
        // ClassCastException here.
        String headerValue = ((ResponseData) httpResponse.response).headers.get("Content-Length");
        if (headerValue != null) {
            value = Long.valueOf(Long.parseLong(headerValue));
        }
        this.contentLength = value;
        this.contentType = (info == null) ? ContentTypes.DEFAULT : info;
    }

    @Override
    public final Long getContentLength() {
        // Both branches return the same field, so the kind does not change the result.
        switch (this.kind) {
            default:
                return contentLength;
            case 0:
                return contentLength;
        }
    }

    @Override
    public final TypeInfo getContentType() {
        switch (this.kind) {
            default:
                return contentType;
            case 0:
                return contentType;
        }
    }

    @Override
    public final ReadChannel getChannel() {
        switch (this.kind) {
            default: {
                InputStream stream = (InputStream) body;
                DispatcherRef dispatcher = DispatcherHolder.DEFAULT;
                ContextElement context = ContextElement.EMPTY;
                BufferPool pool = BufferPools.DEFAULT;
                // These getClass() calls throw NullPointerException if the stream, context or pool
                // is null.
                stream.getClass();
                context.getClass();
                pool.getClass();
                int bufferSize = BufferSizes.DEFAULT_SIZE;
                InputSource source = new InputSource(stream);
                return new io.ktor.utils.io.jvm.javaio.b(source, context);
            }
            case 0:
                // The kind 0 body must already be a ReadChannel, and it is returned without
                // wrapping.
                return (ReadChannel) body;
        }
    }
}
