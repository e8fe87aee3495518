/*
 * Applies and reads ALPN on BouncyCastle JSSE sockets, with isSupported following
 * BouncyCastlePlatform. configureSocket checks the socket type first and leaves any other socket
 * untouched. getSelectedProtocol casts without checking, so it expects a socket that matchesSocket
 * has accepted.
 */
package app.drarinex.tls

import okhttp3.Protocol
import okhttp3.internal.platform.BouncyCastlePlatform
import okhttp3.internal.platform.Platform
import org.bouncycastle.jsse.BCSSLSocket
import javax.net.ssl.SSLSocket

internal class BouncyCastleSocketAdapter : SocketAdapter {
    override fun matchesSocket(sslSocket: SSLSocket): Boolean {
        return sslSocket is BCSSLSocket
    }

    override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
        // Null and empty results both come out as null, so a handshake without ALPN yields null.
        val alpnResult = (sslSocket as BCSSLSocket).applicationProtocol
        // An empty result means that no protocol was negotiated.
        return if (alpnResult == null || alpnResult == "") {
            null
        } else {
            alpnResult
        }
    }

    override fun configureSocket(sslSocket: SSLSocket, hostname: String?, protocols: List<@JvmSuppressWildcards Protocol>) {
        if (matchesSocket(sslSocket)) {
            sslSocket as BCSSLSocket

            // The parameters are fetched, edited and written back as a whole through the socket's
            // setter.
            val sslParameters = sslSocket.parameters
            sslParameters.applicationProtocols = Platform.alpnProtocolNames(protocols).toTypedArray()
            sslSocket.parameters = sslParameters
        }
    }

    override fun isSupported(): Boolean =
        BouncyCastlePlatform.isSupported

    companion object {
        val instance = BouncyCastleSocketAdapterFactory()
    }
}
