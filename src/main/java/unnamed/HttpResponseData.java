/*
 * Holds a finished HTTP response's call, status, version, timestamps, headers, context and body
 * behind the HttpResponseBase getters. Variant 0 is filled from an HttpResponseDataBuilder and
 * keeps a ContentChannel body. Variant 1 copies metadata from another response and keeps the body
 * as a byte array, which it exposes as a channel on demand.
 */
package unnamed;

import io.ktor.client.call.HttpClientCall;

public final class HttpResponseData extends HttpResponseBase {
    /**
     * Set by the constructor that ran, 0 for the builder form and 1 for the saved-call form;
     * getCall, getBody and getCoroutineContext branch on it.
     */
    public final byte variant;

    public final HttpClientCall call;
    public final Object body; // ContentChannel (variant 0) or byte[] (variant 1)
    public final Timestamp requestTime;
    public final Timestamp responseTime;
    public final HttpStatus status;
    public final HttpVersion version;
    public final ExecutionContext context;
    public final Headers headers;

    // Variant 0 constructor
    public HttpResponseData(HttpClientCall call, HttpResponseDataBuilder builder) {
        variant = 0;
        this.call = call;
        headers = builder.headers;
        status = builder.status;
        version = builder.version;
        requestTime = builder.requestTime;
        responseTime = builder.responseTime;
        Object builderBody = builder.body;
        // Any builder body that is not a ContentChannel, null included, is replaced by
        // ContentChannels.EMPTY.
        ContentChannel channel = (builderBody instanceof ContentChannel) ? (ContentChannel) builderBody : null;
        if (channel == null) {
            channel = ContentChannels.EMPTY;
        }
        body = channel;
        context = builder.callContext;
    }

    // Variant 1 constructor
    public HttpResponseData(SavedCall call, byte[] body, HttpResponseBase response) {
        variant = 1;
        this.call = call;
        this.body = body;
        // Every field except the body is read once from the given response's getters here.
        status = response.getStatus();
        version = response.getVersion();
        requestTime = response.getRequestTime();
        responseTime = response.getResponseTime();
        context = response.getCoroutineContext();
        headers = response.getHeaders();
    }

    @Override
    public final HttpClientCall getCall() {
        switch (variant) {
            case 0: return call;
            // Variant 1 was built with a SavedCall, so this cast matches what was stored.
            default: return (SavedCall) call;
        }
    }

    @Override
    public final ContentChannel getBody() {
        switch (variant) {
            case 0: return (ContentChannel) body;
            // The stored bytes go through CommonUtils.channelOf on each call; no channel is held.
            default: return CommonUtils.channelOf((byte[]) body);
        }
    }

    @Override
    public final Timestamp getRequestTime() {
        switch (variant) {
            case 0: return requestTime;
            case 1: return requestTime;
            default: return requestTime;
        }
    }

    @Override
    public final Timestamp getResponseTime() {
        switch (variant) {
            case 0: return responseTime;
            case 1: return responseTime;
            default: return responseTime;
        }
    }

    @Override
    public final HttpStatus getStatus() {
        switch (variant) {
            case 0: return status;
            case 1: return status;
            default: return status;
        }
    }

    @Override
    public final HttpVersion getVersion() {
        switch (variant) {
            case 0: return version;
            case 1: return version;
            default: return version;
        }
    }

    @Override
    public final ExecutionContext getCoroutineContext() {
        switch (variant) {
            case 0: return (CallExecutionContext) context;
            default: return context;
        }
    }

    @Override
    public final Headers getHeaders() {
        switch (variant) {
            case 0: return headers;
            case 1: return headers;
            default: return headers;
        }
    }
}
