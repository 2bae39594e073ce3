/*
 * Holds the mutable settings for an HTTP client, with defaults filled in by the constructor. All
 * fields are public and are read or overwritten directly. dispatcher, dns, proxy, proxySelector,
 * cache, sslSocketFactory, certificateChainCleaner and trustManager get no default and stay null
 * until assigned.
 */
package unnamed;

import java.net.ProxySelector;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import javax.net.SocketFactory;
import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

public final class HttpClientBuilder {
    public Log2 connectionPool;
    public LogDispatcher dispatcher;
    public CookieStore cookieJar;
    public TaggedStrategy eventListenerFactory;
    public boolean retryOnConnectionFailure;
    public RequestAuthenticator authenticator;
    public boolean followRedirects;
    public boolean followSslRedirects;
    public boolean keepAlive;
    public DnsResolver dns;
    public ProxyConfig proxy;
    public RequestAuthenticator proxyAuthenticator;
    public ProxySelector proxySelector;

    public HttpCache cache;
    public SocketFactory socketFactory;
    public SSLSocketFactory sslSocketFactory;
    public ListFactory certificateChainCleaner;
    public HostnameVerifier hostnameVerifier;
    public CertificatePins certificatePinner;
    public char pingInterval;
    public short minWebSocketMessageToCompress;

    public RouteStore routeDatabase;
    public X509TrustManager trustManager;

    /**
     * This list is final, so its contents can change but the list itself cannot be replaced; it
     * starts empty, as does networkInterceptors.
     */
    public final ArrayList interceptors;

    public final ArrayList networkInterceptors;


    public HttpClientBuilder() {
        this.routeDatabase = new RouteStore((byte) 5);
        this.interceptors = new ArrayList();
        this.networkInterceptors = new ArrayList();
        TimeZone timeZone = TimeUtils.DEFAULT_TIME_ZONE;
        this.connectionPool = new Log2((byte) 18);
        this.retryOnConnectionFailure = true;
        this.keepAlive = true;
        // The same NONE authenticator becomes the default for both authenticator and
        // proxyAuthenticator.
        RequestAuthenticator defaultAuthenticator = RequestAuthenticator.NONE;
        this.authenticator = defaultAuthenticator;
        this.followRedirects = true;
        this.followSslRedirects = true;
        this.eventListenerFactory = TaggedStrategy.tagSix;
        this.cookieJar = NoCookies.INSTANCE;
        this.proxyAuthenticator = defaultAuthenticator;

        PlatformSupport platform = PlatformSupport.INSTANCE;

        platform.getClass();

        // getClass on the default socket factory throws NullPointerException if the factory is
        // null, before it is stored.
        SocketFactory socketFactory = SocketFactory.getDefault();
        socketFactory.getClass();
        this.socketFactory = socketFactory;

        this.protocols = ClientDefaults.DEFAULT_PROTOCOLS;
        this.connectionSpecs = ClientDefaults.DEFAULT_CONNECTION_SPECS;
        this.hostnameVerifier = DefaultHostnameVerifier.INSTANCE;
        this.certificatePinner = CertificatePins.DEFAULT;
        // Call, connect and read timeouts all start at 10000. Their fields are declared after the
        // constructor, which Java allows because instance fields without initializers are only
        // assigned here.
        this.callTimeout = 10000;
        this.connectTimeout = 10000;
        this.readTimeout = 10000;
        this.pingInterval = '\uea60';
        this.minWebSocketMessageToCompress = (short) 1024;

    }

    public int callTimeout;
    public int connectTimeout;
    public int readTimeout;
    public List protocols;
    public List connectionSpecs;
}
