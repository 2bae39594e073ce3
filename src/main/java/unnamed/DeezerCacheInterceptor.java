package unnamed;

import java.util.concurrent.TimeUnit;

/**
 * Mode 0 rewrites requests and any other mode rewrites responses. Both act only on the
 * api.deezer.com and ws.audioscrobbler.com hosts.
 */
public final class DeezerCacheInterceptor implements RequestInterceptor {
    public final byte cacheMode;

    public DeezerCacheInterceptor(final byte cacheMode) {
        this.cacheMode = cacheMode;
    }

    @Override
    public final HttpResponse intercept(final InterceptorChain chain) {
        final byte cacheMode = this.cacheMode;
        final TimeUnit days = TimeUnit.DAYS;
        switch (cacheMode) {
            case 0: {
                HttpRequest request = chain.request;
                final String host = request.url.host;
                // While offline, the request may use cached data up to 2419200 s (28 days) stale;
                // the true flag makes it cache-only.
                if ((TextMatch.matches(host, "api.deezer.com", false) || TextMatch.matches(host, "ws.audioscrobbler.com", false)) && !AppEnvironment.network.isAvailable(true)) {
                    days.getClass();
                    final CacheControlSpec cacheControl = new CacheControlSpec(false, false, -1, -1, false, false, false, 2419200, -1, true, false, false, null);
                    final RequestBuilder builder = request.newBuilder();
                    final String s = cacheControl.toString();
                    // An empty directive string removes the header rather than sending a blank
                    // one.
                    if (s.length() == 0) {
                        ((HeadersBuilder) builder.headers).removeAll("Cache-Control");
                    }
                    else {
                        builder.header("Cache-Control", s);
                    }
                    request = new HttpRequest(builder);
                }
                return chain.proceed(request);
            }
            default: {
                final HttpRequest request = chain.request;
                final String host = request.url.host;
                final HttpResponse response = chain.proceed(request);
                if (TextMatch.matches(host, "api.deezer.com", false) || TextMatch.matches(host, "ws.audioscrobbler.com", false)) {
                    days.getClass();
                    // Responses are made cacheable for max-age 345600 s (4 days), replacing
                    // whatever the server sent.
                    final CacheControlSpec cacheControl = new CacheControlSpec(false, false, 345600, -1, false, false, false, -1, -1, false, false, false, null);
                    final ResponseBuilder builder = response.newBuilder();
                    final String s2 = cacheControl.toString();
                    final HeadersBuilder headers = builder.headers;
                    headers.getClass();
                    HeaderChecks.checkName("Cache-Control");
                    HeaderChecks.checkValue(s2, "Cache-Control");
                    headers.removeAll("Cache-Control");
                    HeaderChecks.addLenient(headers, "Cache-Control", s2);
                    return builder.build();
                }
                return response;
            }
        }
    }
}
