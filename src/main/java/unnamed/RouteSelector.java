/*
 * Chooses the proxies a connection to an address will be tried through. The constructor asks the
 * address's ProxySelector for the URL's URI. It falls back to a single Proxy.NO_PROXY entry when
 * the URI has no host, when the selector throws IllegalArgumentException, or when it returns null
 * or an empty list. hasNext reports remaining work while unvisited proxies remain or failedRoutes
 * is non-empty.
 */
package unnamed;

import java.net.Proxy;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.EmptyList;

public final class RouteSelector {
    public final RouteAddress address;
    public final RouteRegistry client;
    public final CallState call;
    public final boolean fastFallback;

    public List proxies;
    public int nextProxy;
    public final ArrayList failedRoutes;

    public RouteSelector(RouteAddress address, RouteRegistry client, CallState call, boolean ff) {
        // Calling getClass on these references throws NullPointerException when they are null.
        client.getClass();
        this.address = address;
        this.client = client;
        this.call = call;
        this.fastFallback = ff;
        this.proxies = EmptyList.INSTANCE;
        this.failedRoutes = new ArrayList();

        this.call.eventListener.getClass();
        RequestUrl url = address.url;
        List proxiesOrNull = null;
        List proxyList;
        URI uri = url.toUri();
        if (uri.getHost() == null) {
            proxyList = ImmutableLists.of(new Proxy[]{Proxy.NO_PROXY});
        } else {
            try {
                proxiesOrNull = address.proxySelector.select(uri);
            } catch (IllegalArgumentException ignored) {
            }

            if (proxiesOrNull != null && !proxiesOrNull.isEmpty()) {
                proxyList = ImmutableLists.copyOf(proxiesOrNull);
            } else {
                proxyList = ImmutableLists.of(new Proxy[]{Proxy.NO_PROXY});
            }
        }

        this.proxies = proxyList;
        // Iteration starts at the first proxy in the selected list.
        this.nextProxy = 0;
        this.call.eventListener.getClass();
        this.proxies.getClass();
    }

    public final boolean hasNext() {
        return this.nextProxy < this.proxies.size() || !this.failedRoutes.isEmpty();
    }

}
