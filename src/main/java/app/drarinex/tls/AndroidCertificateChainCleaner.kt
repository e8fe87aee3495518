/*
 * Validates a server's certificate chain for a hostname through Android's trust manager extensions
 * and returns the chain they give back, turning a CertificateException into an
 * SSLPeerUnverifiedException. Two instances are equal only when they wrap the very same trust
 * manager object, and the hash code follows that identity.
 */
package app.drarinex.tls

import android.net.http.X509TrustManagerExtensions
import app.calendar.TlsUtil
import java.security.cert.Certificate
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.X509TrustManager

public class AndroidCertificateChainCleaner(
    private val trustManager: X509TrustManager,
    private val trustManagerExtensions: X509TrustManagerExtensions
) : TlsUtil() {
    @Suppress("UNCHECKED_CAST")
    override fun transform(chain: List<*>, hostname: String): List<*> {
        val certificates = (chain as List<X509Certificate>).toTypedArray()
        return try {
            trustManagerExtensions.checkServerTrusted(certificates, "RSA", hostname)
        } catch (ce: CertificateException) {
            // SSLPeerUnverifiedException only takes a message, so initCause attaches the original
            // exception afterwards.
            throw SSLPeerUnverifiedException(ce.message).apply {
                initCause(ce)
            }
        }
    }

    override fun equals(other: Any?) = other is AndroidCertificateChainCleaner &&
                                       other.trustManager === trustManager

    override fun hashCode() = System.identityHashCode(trustManager)
}
