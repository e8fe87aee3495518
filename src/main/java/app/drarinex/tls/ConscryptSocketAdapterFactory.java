/*
 * Factory that matches a socket only when ConscryptUtil reports its feature enabled and Conscrypt
 * recognises the socket. createAdapter returns a new ConscryptSocketAdapter on each call.
 */
package app.drarinex.tls;

import app.calendar.ConscryptUtil;

import javax.net.ssl.SSLSocket;

import org.conscrypt.Conscrypt;

import okhttp3.internal.platform.ConscryptPlatform;

public final class ConscryptSocketAdapterFactory implements BannerView {
    @Override
    public final boolean matchesSocket(SSLSocket sslSocket) {
        boolean z = ConscryptPlatform.Companion.isSupported();

        return ConscryptUtil.isConscryptFeatureEnabled() && Conscrypt.isConscrypt(sslSocket);
    }

    @Override
    public final SocketAdapter createAdapter(SSLSocket sslSocket) {
        return new ConscryptSocketAdapter();
    }
}
