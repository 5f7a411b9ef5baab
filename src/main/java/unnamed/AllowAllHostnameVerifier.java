/*
 * Stateless hostname verifier shared through INSTANCE that accepts every host name for every
 * session, so host-name matching is skipped wherever it is installed.
 */
package unnamed;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

public final class AllowAllHostnameVerifier implements HostnameVerifier {
    public static final AllowAllHostnameVerifier INSTANCE = new AllowAllHostnameVerifier();

    /**
     * Private, so INSTANCE is the only instance.
     */
    private AllowAllHostnameVerifier() {
    }

    @Override // javax.net.ssl.HostnameVerifier
    public boolean verify(String hostname, SSLSession session) {
        return true;
    }
}
