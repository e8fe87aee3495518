/*
 * Sets up and reads ALPN on SSL sockets through the platform SSLSockets API, which isSupported
 * reports as present on Android at API level Q or higher. matchesSocket decides whether a socket
 * belongs to this adapter. configureSocket turns on session tickets and writes the ALPN protocol
 * names into the socket's SSL parameters. getSelectedProtocol reads the negotiated protocol back
 * after the handshake.
 */
package app.drarinex.tls

import android.annotation.SuppressLint
import android.net.ssl.SSLSockets
import android.os.Build
import java.io.IOException
import okhttp3.Protocol
import okhttp3.internal.platform.Platform
import javax.net.ssl.SSLSocket

/**
 * Adapter for [android.net.ssl.SSLSockets] calling the Android 10 API directly where possible.
 */
internal class AndroidSocketAdapter : SocketAdapter {

    override fun matchesSocket(sslSocket: SSLSocket): Boolean {
        return SSLSockets.isSupportedSocket(sslSocket)
    }

    override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
        val alpnResult = sslSocket.applicationProtocol
        // An empty result means that no protocol was negotiated.
        return if (alpnResult == null || alpnResult == "") {
            null
        } else {
            alpnResult
        }
    }

    @SuppressLint("NewApi")
    override fun configureSocket(sslSocket: SSLSocket, hostname: String?, protocols: List<@JvmSuppressWildcards Protocol>) {
        try {
            SSLSockets.setUseSessionTickets(sslSocket, true)
            // The parameters are read, changed and set back as a whole, because the object
            // returned by getSSLParameters is a copy.
            val sslParameters = sslSocket.sslParameters
            sslParameters.applicationProtocols = Platform.alpnProtocolNames(protocols).toTypedArray()
            sslSocket.sslParameters = sslParameters
        } catch (e: IllegalArgumentException) {
            throw IOException("Android internal error", e)
        }
    }

    @Suppress("NewApi")
    override fun isSupported(): Boolean =
        Platform.isAndroid && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
}
