/*
 * Wraps an existing response and passes status, version, date and coroutine context straight
 * through to it. It supplies its own call and request data, and computes its body on demand by
 * handing the wrapped response to bodyProvider.
 */
package unnamed;

public final class DelegatingHttpResponse extends HttpResponseBase {
   public final ComposeFunction1 bodyProvider;
   public final HttpClientCallImpl call;
   public final HttpResponseBase response;
   public final RequestData requestData;
   public final uv0 headers;

   public DelegatingHttpResponse(HttpClientCallImpl call, HttpResponseBase response, ComposeFunction1 bodyProvider, RequestData requestData) {
      super();
      this.call = call;
      this.response = response;
      this.bodyProvider = bodyProvider;
      this.requestData = requestData;
      // Headers are read once here, so every later getHeaders call returns this captured value
      // rather than asking the wrapped response again.
      this.headers = response.getHeaders();
   }

   @Override
   public final io.ktor.client.call.a getCall() {
      return this.call;
   }

   @Override
   public final RequestData getRequestData() {
      return this.requestData;
   }

   @Override
   public final ResponseBody getBody() {
      // The body is not cached: each call runs bodyProvider on the wrapped response again.
      return (ResponseBody)this.bodyProvider.invoke(this.response);
   }

   @Override
   public final c42 getStatus() {
      return this.response.getStatus();
   }

   @Override
   public final c42 getVersion() {
      return this.response.getVersion();
   }

   @Override
   public final eg2 getDate() {
      return this.response.getDate();
   }

   @Override
   public final nf2 getCoroutineContext() {
      return this.response.getCoroutineContext();
   }

   @Override
   public final uv0 getHeaders() {
      return this.headers;
   }
}
