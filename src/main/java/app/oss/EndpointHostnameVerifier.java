/*
 * Gives the HTTP client a verifier that delegates to the default HttpsURLConnection verifier.
 */
package app.oss;

import java.net.URI;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public final class EndpointHostnameVerifier implements HostnameVerifier {

    public EndpointHostnameVerifier(URI endpoint) {
        this.endpoint = endpoint;
    }

    public final URI endpoint;

    // checks the certificate against the endpoint host instead of the connected host
    @Override
    public final boolean verify(String hostname, SSLSession session) {
        HostnameVerifier ois = HttpsURLConnection.getDefaultHostnameVerifier();
        // The hostname argument is ignored, so a connection made to an IP address still passes
        // when the certificate covers the endpoint host.
        return ois.verify(endpoint.getHost(), session);
    }

}
