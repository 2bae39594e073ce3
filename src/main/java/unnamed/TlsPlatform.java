/*
 * Platform TLS operations: checking support, configuring a socket for a host with protocols and
 * extra bytes, testing whether TLS is active and reading the selected protocol.
 */
package unnamed;

import java.util.List;

import javax.net.ssl.SSLSocket;

import okio.ByteString;

public interface TlsPlatform {
   boolean isSupported();

   void configureTls(SSLSocket sslSocket, String hostName, List protocols, ByteString extraData) throws NoSuchMethodException;

   boolean isTlsActive(SSLSocket sslSocket);

   String selectProtocol(SSLSocket sslSocket) throws NoSuchMethodException;
}
