/*
 * Factory that matches a socket only when CalendarEvents reports its feature enabled and the
 * socket is a BouncyCastle BCSSLSocket. createAdapter returns a new BouncyCastleSocketAdapter on
 * each call, whatever socket it is given.
 */
package app.drarinex.tls;

import app.calendar.CalendarEvents;

import javax.net.ssl.SSLSocket;

import org.bouncycastle.jsse.BCSSLSocket;

import okhttp3.internal.platform.BouncyCastlePlatform;

public final class BouncyCastleSocketAdapterFactory implements BannerView {
    @Override
    public final boolean matchesSocket(SSLSocket sslSocket) {
        boolean z = BouncyCastlePlatform.Companion.isSupported();
        return CalendarEvents.isFeatureEnabled() && (sslSocket instanceof BCSSLSocket);
    }

    @Override
    public final SocketAdapter createAdapter(SSLSocket sslSocket) {
        return new BouncyCastleSocketAdapter();
    }
}
