/*
 * Opens HTTPS connections for requests that use TLS. The constructor builds a TLS SSLContext whose
 * only trust manager wraps the current CertValidationRunner; if there is no current runner or
 * setup throws, the context stays null and the failure is logged. open then insists on an HTTPS
 * connection and, only when a context exists, installs its socket factory together with the
 * accept-all hostname verifier.
 */
package unnamed;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.security.SecureRandom;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

public final class TlsConnectionOpener implements ConnectionOpener {
    private static final Logger2 LOG = Logger2.forName("dyz");

    private SSLContext sslContext;

    public TlsConnectionOpener() {
        try {
            CertValidationRunner runner = CertValidationRunner.current();
            if (runner != null) {
                sslContext = SSLContext.getInstance("TLS");
                TrustManager[] trustManagers = {
                    new TrustManager2(runner)
                };
                // Null key managers mean no client certificate is offered; the SecureRandom seeds
                // the TLS handshake.
                sslContext.init(null, trustManagers, new SecureRandom());
            }
        } catch (Exception e) {
            Log2.log(LOG.tag(), "Failed to initiate SSL context", '\u0481', e);
        }
    }

    @Override // ConnectionOpener
    public final HttpURLConnection open(URL url) throws IOException {
        URLConnection urlConnection = url.openConnection();
        // A non-HTTPS URL, such as one with the http scheme, throws IllegalArgumentException
        // instead of an IOException.
        if (!(urlConnection instanceof HttpsURLConnection)) {
            throw new IllegalArgumentException("Scheme is not HTTPS");
        }
        HttpsURLConnection httpsUrlConnection = (HttpsURLConnection) urlConnection;
        SSLContext context = sslContext;
        // With no context the connection keeps the platform's default socket factory and hostname
        // check.
        if (context != null) {
            httpsUrlConnection.setSSLSocketFactory(context.getSocketFactory());
            httpsUrlConnection.setHostnameVerifier(AllowAllHostnameVerifier.INSTANCE);
        }
        return httpsUrlConnection;
    }
}
