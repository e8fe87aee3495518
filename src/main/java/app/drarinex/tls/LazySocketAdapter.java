/*
 * Holds off creating a real SocketAdapter until the factory matches a socket, then keeps that one
 * delegate for later calls. getSelectedProtocol and configureSocket create it the same way; until
 * then they return null or do nothing. isSupported returns true unconditionally.
 */
package app.drarinex.tls;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import javax.net.ssl.SSLSocket;

public final class LazySocketAdapter implements SocketAdapter {
    public LazySocketAdapter(BannerView socketAdapterFactory) {
        this.selector = socketAdapterFactory;
    }

    @Override
    public final boolean isSupported() {
        return true;
    }

    @Override
    public final boolean matchesSocket(SSLSocket sslSocket) {
        return this.selector.matchesSocket(sslSocket);
    }

    @Override
    public final String getSelectedProtocol(SSLSocket sslSocket) {
        SocketAdapter delegate;
        // The lock makes the null check and the creation one step, so two threads cannot build two
        // delegates. The delegate is copied out and called outside the lock, and this class never
        // replaces it, even for later sockets that do not match.
        synchronized (this) {
            if ((this.delegate == null) && this.selector.matchesSocket(sslSocket)) {
                this.delegate = this.selector.createAdapter(sslSocket);
            }
            delegate = this.delegate;
        }
        return delegate != null ? delegate.getSelectedProtocol(sslSocket) : null;
    }

    @Override
    public final void configureSocket(SSLSocket sslSocket, String host, List protocols) {
        Intrinsics.checkNotNullParameter(protocols, "protocols");
        SocketAdapter delegate;
        synchronized (this) {
            if ((this.delegate == null) && this.selector.matchesSocket(sslSocket)) {
                this.delegate = this.selector.createAdapter(sslSocket);
            }
            delegate = this.delegate;
        }
        if (delegate != null) {
            delegate.configureSocket(sslSocket, host, protocols);
        }
    }

    public SocketAdapter delegate;

    public final BannerView selector;


}
