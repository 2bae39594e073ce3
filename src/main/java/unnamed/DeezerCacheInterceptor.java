/*
 * OkHttp interceptor that adjusts caching for two configured hosts, with the behavior chosen by
 * cacheMode. Mode 0 acts on the outgoing request, asking the cache for a stored answer when the
 * network is down; any other mode acts on the incoming response, stamping a fixed freshness
 * lifetime onto it. Hosts are matched by exact string equality against the current values of the
 * two static fields.
 */
package unnamed;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class DeezerCacheInterceptor implements Interceptor {
    /**
     * The hosts whose answers are cached: settings whose defaults are the real hosts, so tests can
     * name a stand-in.
     */
    public static volatile String deezerHost = "api.deezer.com";
    /**
     * Volatile so a change made on one thread is seen by interceptor calls running on others.
     */
    public static volatile String lastFmHost = "ws.audioscrobbler.com";

    /**
     * 0 selects the request-rewriting path; every other value selects the response-rewriting path.
     */
    public final byte cacheMode;

    public DeezerCacheInterceptor(final byte cacheMode) {
        this.cacheMode = cacheMode;
    }

    @Override
    public final Response intercept(final Interceptor.Chain chain) throws IOException {
        final byte cacheMode = this.cacheMode;
        final TimeUnit days = TimeUnit.DAYS;
        switch (cacheMode) {
            case 0: {
                Request request = chain.request();
                final String host = request.url().host();
                // The request is changed only when AppEnvironment.network.isAvailable(true)
                // reports false; otherwise it goes out untouched.
                if ((host.equals(deezerHost) || host.equals(lastFmHost)) && !AppEnvironment.network.isAvailable(true)) {
                    days.getClass();
                    // only-if-cached forbids a network fetch, and max-stale lets a stored response
                    // up to 28 days past expiry be served.
                    final CacheControl cacheControl = new CacheControl.Builder().maxStale(28, days).onlyIfCached().build();
                    final Request.Builder builder = request.newBuilder();
                    final String s = cacheControl.toString();
                    // An empty directive string removes the header instead of sending an empty
                    // one.
                    if (s.length() == 0) {
                        builder.removeHeader("Cache-Control");
                    }
                    else {
                        builder.header("Cache-Control", s);
                    }
                    request = builder.build();
                }
                return chain.proceed(request);
            }
            default: {
                final Request request = chain.request();
                final String host = request.url().host();
                // The request is sent before the host check because only the response is rewritten
                // on this path.
                final Response response = chain.proceed(request);
                if (host.equals(deezerHost) || host.equals(lastFmHost)) {
                    days.getClass();
                    final CacheControl cacheControl = new CacheControl.Builder().maxAge(4, days).build();
                    final Response.Builder builder = response.newBuilder();
                    final String s2 = cacheControl.toString();
                    // header replaces any Cache-Control the server sent, so the cache treats these
                    // responses as fresh for 4 days.
                    builder.header("Cache-Control", s2);
                    return builder.build();
                }
                return response;
            }
        }
    }
}
