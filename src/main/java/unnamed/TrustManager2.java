/*
 * Acts as an X.509 trust manager that rejects every client chain and accepts a server chain only
 * when the runner's validateChain returns non-null for the first certificate, with the remaining
 * certificates passed as intermediates.
 */
package unnamed;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Arrays;

import javax.net.ssl.X509TrustManager;

/**
 * Trusts a server only when its chain validates against the bundled roots and the revocation
 * list, as the CertValidationRunner checks device certificates.
 */
final class TrustManager2 implements X509TrustManager {
    private final CertValidationRunner runner;

    TrustManager2(CertValidationRunner runner) {
        this.runner = runner;
    }

    @Override
    public final void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        throw new CertificateException("Client certificates are not accepted");
    }

    @Override
    public final void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        if (chain == null || chain.length == 0) {
            throw new CertificateException("Empty server certificate chain");
        }
        X509Certificate leaf = chain[0];
        // The empty check above keeps chain[0] and subList(1, length) valid; a one-certificate
        // chain passes an empty sublist, since subList(1, 1) is empty.
        if (runner.validateChain(leaf, Arrays.asList(chain).subList(1, chain.length)) == null) {
            throw new CertificateException("Server certificate chain is not trusted");
        }
    }

    @Override
    public final X509Certificate[] getAcceptedIssuers() {
        return new X509Certificate[0];
    }
}
