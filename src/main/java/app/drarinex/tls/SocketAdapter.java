/*
 * Contract for TLS socket handling: match a socket, configure it with host and protocols, read its
 * selected protocol.
 */
package app.drarinex.tls;

import java.util.List;

import javax.net.ssl.SSLSocket;

import okhttp3.Protocol;

public interface SocketAdapter {
    boolean matchesSocket(SSLSocket sslSocket);

    String getSelectedProtocol(SSLSocket sslSocket);

    void configureSocket(SSLSocket sslSocket, String host, List<Protocol> protocols);

    boolean isSupported();
}
