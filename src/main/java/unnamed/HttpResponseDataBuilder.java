/*
 * Immutable holder for one HTTP response: its status, headers, body, call context, payload and
 * request time. Its toString shows only the status.
 */
package unnamed;

public final class HttpResponseDataBuilder {
    public final HttpStatus statusCode;
    public final ResponsePart headers;
    public final HeadersMapView body;
    public final CallContext callContext;
    public final Object payload;
    public final RequestTimestamp requestTime;
    public final ResponsePart trailers;

    public HttpResponseDataBuilder(HttpStatus statusCode, ResponsePart headers, HeadersMapView body, CallContext callContext, Object payload, RequestTimestamp requestTime) {
        // The getClass calls reject null with a NullPointerException. Only statusCode and body may
        // be null.
        headers.getClass();
        callContext.getClass();
        payload.getClass();
        requestTime.getClass();
        this.statusCode = statusCode;
        this.headers = headers;
        this.body = body;
        this.callContext = callContext;
        this.payload = payload;
        this.requestTime = requestTime;
        // Trailers are not a constructor argument; every instance creates them from null here.
        this.trailers = ResponseParts.create(null);
    }

    @Override
    public final String toString() {
        return "HttpResponseData=(statusCode=" + this.statusCode + ")";
    }
}
