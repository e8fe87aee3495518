package app.drarinex.tls;

import javax.net.ssl.SSLSocket;

/**
 * Picks the sockets one TLS stack can handle and makes the adapter for them, so a
 * {@link LazySocketAdapter} can defer building that adapter until a matching socket shows up.
 */
public interface BannerView {
    boolean matchesSocket(SSLSocket sslSocket);

    SocketAdapter createAdapter(SSLSocket sslSocket);
}
