/*
 * Sets up session tickets and ALPN for Conscrypt sockets through Conscrypt's static helpers, and
 * reads the negotiated protocol the same way. Both socket methods first check
 * Conscrypt.isConscrypt. For any other socket, configureSocket does nothing and
 * getSelectedProtocol returns null. Support follows ConscryptPlatform.isSupported.
 */
package app.drarinex.tls

import okhttp3.Protocol
import okhttp3.internal.platform.ConscryptPlatform
import okhttp3.internal.platform.Platform
import org.conscrypt.Conscrypt
import javax.net.ssl.SSLSocket

internal class ConscryptSocketAdapter : SocketAdapter {
    override fun matchesSocket(sslSocket: SSLSocket): Boolean {
        return Conscrypt.isConscrypt(sslSocket)
    }

    override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
        if (matchesSocket(sslSocket)) {
            return Conscrypt.getApplicationProtocol(sslSocket)
        }
        return null
    }

    override fun configureSocket(sslSocket: SSLSocket, hostname: String?, protocols: List<@JvmSuppressWildcards Protocol>) {
        if (matchesSocket(sslSocket)) {
            Conscrypt.setUseSessionTickets(sslSocket, true)
            Conscrypt.setApplicationProtocols(sslSocket, Platform.alpnProtocolNames(protocols).toTypedArray())
        }
    }

    override fun isSupported(): Boolean =
        ConscryptPlatform.isSupported

    companion object {
        val instance = ConscryptSocketAdapterFactory()
    }
}
