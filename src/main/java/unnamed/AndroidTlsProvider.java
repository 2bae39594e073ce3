/*
 * Adapts TLS handling to the device: the constructor builds a priority-ordered list of TLS back
 * ends and keeps those reporting support, and configureTls and selectProtocol both delegate to the
 * first back end that claims the socket. Trust-root lookup prefers Android's
 * X509TrustManagerExtensions and otherwise falls back to the trust manager's accepted issuers. ECH
 * retry data is read from handshake failures only on API 37 and up. Close guards use the platform
 * CloseGuard on API 30 and up, otherwise the superclass.
 */
package unnamed;

import android.content.Context;
import android.net.http.X509TrustManagerExtensions;
import android.net.ssl.EchConfigList;
import android.os.Build;
import android.os.StrictMode;
import android.util.CloseGuard;

import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.X509TrustManager;

import okio.ByteString;

public final class AndroidTlsProvider extends PlatformBase implements ContextHolder {
    public static final boolean isSdk29OrLater = Build.VERSION.SDK_INT >= 29;
    public final ArrayList providers;
    public Context context;

    public AndroidTlsProvider() {
        ProviderTlsPlatform providerTlsPlatform;
        // List order sets priority, since callers take the first match: the two
        // ProviderTlsPlatform variants come first when the SDK level allows them, then the three
        // reflection-based ones.
        if (Build.VERSION.SDK_INT >= 37) {
            providerTlsPlatform = new ProviderTlsPlatform((byte) 1);
        } else {
            providerTlsPlatform = null;
        }
        TlsPlatform[] platforms = new TlsPlatform[5];
        platforms[0] = providerTlsPlatform;
        platforms[1] = Build.VERSION.SDK_INT >= 29 ? new ProviderTlsPlatform((byte) 0) : null;
        platforms[2] = new ReflectionTlsPlatform(ConscryptSupport.factory);
        platforms[3] = new ReflectionTlsPlatform(Jdk9Support.factory);
        platforms[4] = new ReflectionTlsPlatform(BouncyCastleSupport.factory);
        ArrayList techs = ArrayUtils.asList(platforms);
        // Keep only the platforms that work on this device
        final ArrayList supported = new ArrayList();
        for (Object tech : techs) {
            if (((TlsPlatform) tech).isSupported()) {
                supported.add(tech);
            }
        }
        this.providers = supported;
    }

    @Override
    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public Context getContext() {
        return this.context;
    }

    @Override
    public TrustRootIndex buildTrustRootIndex(X509TrustManager trustManager) {
        TrustRootIndex trustRootIndex = null;
        X509TrustManagerExtensions x509TrustManagerExtensions = null;
        // The X509TrustManagerExtensions constructor throws IllegalArgumentException for trust
        // manager types it does not support; swallowing it lets the fallback below run.
        try {
            x509TrustManagerExtensions = new X509TrustManagerExtensions(trustManager);
        } catch (IllegalArgumentException ignored) {
        }
        if (x509TrustManagerExtensions != null) {
            trustRootIndex = new TrustManagerExtensionsIndex(trustManager, x509TrustManagerExtensions);
        }
        if (trustRootIndex != null) {
            return trustRootIndex;
        }

        // The fallback is reported to StrictMode as a slow call before every accepted issuer is
        // read.
        StrictMode.noteSlowCall("buildTrustRootIndex");
        X509Certificate[] certs = trustManager.getAcceptedIssuers();
        return new BasicTrustRootIndex(new TrustRootCertificates(Arrays.copyOf(certs, certs.length)));
    }

    @Override
    public void configureTls(SSLSocket sslSocket, String hostname, List protocols, ByteString echConfig) throws NoSuchMethodException {
        // Throws NullPointerException at once when protocols is null.
        protocols.getClass();
        TlsPlatform tlsPlatform = null;
        // If no back end accepts the socket, the socket is left unconfigured.
        for (Object provider : providers) {
            if (((TlsPlatform) provider).isTlsActive(sslSocket)) {
                tlsPlatform = (TlsPlatform) provider;
                break;
            }
        }
        if (tlsPlatform != null) {
            tlsPlatform.configureTls(sslSocket, hostname, protocols, echConfig);
        }
    }

    @Override
    public EchRetryConfig getEchRetryConfig(SSLException exception) {
        if (Build.VERSION.SDK_INT >= 37 && EchErrorHelper.isRetryable(exception)) {
            String publicHostname = EchErrorHelper.retryInfo(exception).getPublicHostname();
            if (publicHostname == null) {
                return null;
            }
            EchConfigList retryConfigList = EchErrorHelper.retryInfo(exception).getRetryConfigList();
            // The bytes stay null when the retry list or its encoding is absent, so a returned
            // config may carry only a hostname.
            ByteString bytes = null;
            if (retryConfigList != null) {
                byte[] asBytes = retryConfigList.toBytes();
                if (asBytes != null) {
                    bytes = ByteStrings.of(asBytes);
                }
            }
            // The canonical form is only checked; the original hostname is returned
            String canonicalHost = HostnameUtil.toCanonicalHost(publicHostname);
            // Rejected when canonicalisation yields null or the canonical form matches either
            // pattern.
            if (!(canonicalHost == null || HostnameUtil.invalidHostPattern.f(canonicalHost) || EchRetryConfig.rejectedHostPattern.f(canonicalHost))) {
                return new EchRetryConfig(publicHostname, bytes);
            }
        }
        return null;
    }

    @Override
    public String selectProtocol(SSLSocket sslSocket) throws NoSuchMethodException {
        TlsPlatform tlsPlatform = null;
        for (Object provider : providers) {
            if (((TlsPlatform) provider).isTlsActive(sslSocket)) {
                tlsPlatform = (TlsPlatform) provider;
                break;
            }
        }
        // With no matching back end the result is null.
        if (tlsPlatform != null) {
            return tlsPlatform.selectProtocol(sslSocket);
        }
        return null;
    }

    @Override
    public Object createCloseGuard() {
        if (Build.VERSION.SDK_INT >= 30) {
            CloseGuard closeGuard = new CloseGuard();
            // The guard is opened at creation with this text as the close call it reports;
            // warnIfNotClosed must later receive this same object.
            String closer = "response.body().close()";
            closeGuard.open(closer);
            return closeGuard;
        }
        return super.createCloseGuard();
    }

    @Override
    public void warnIfNotClosed(String message, Object closeGuard) {
        if (Build.VERSION.SDK_INT >= 30) {
            // The cast requires a guard made by createCloseGuard; the message is unused on this
            // path.
            closeGuard.getClass();
            ((CloseGuard) closeGuard).warnIfOpen();
            return;
        }
        super.warnIfNotClosed(message, closeGuard);
    }
}
