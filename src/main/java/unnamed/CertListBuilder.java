package unnamed;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * A set of collected entries. As the certificate loader it parses PEM certificates into
 * {@link #entries}; over validator params it carries them to the validation runner; other owners
 * keep their pending entries and a completion callback in it.
 */
public final class CertListBuilder {
    public Object entries;
    public final ValidatorParams params;
    public Object callback;

    public CertListBuilder(byte[] unused1, byte[] unused2, char[] unused3) {
        this.entries = new LinkedHashSet();
        this.params = null;
    }

    public CertListBuilder(char[] unused1, byte[] unused2) {
        this.entries = new LinkedHashSet();
        this.params = null;
    }

    public CertListBuilder(ValidatorParams params) {
        this.entries = new LinkedHashSet();
        this.params = params;
    }

    public final void setCallback(Object callback) {
        this.callback = callback;
    }

    /**
     * Parses each PEM block and adds the certificates to the entries. Returns the certificates of
     * this call only.
     */
    public final Set parseCertificates(List pemBlocks) {
        Set parsed = new LinkedHashSet();
        try {
            CertificateFactory factory = CertificateFactory.getInstance("X.509");
            for (Object pem : pemBlocks) {
                Collection certificates = factory.generateCertificates(
                        new ByteArrayInputStream(((String) pem).getBytes(StandardCharsets.US_ASCII)));
                for (Object certificate : certificates) {
                    parsed.add((X509Certificate) certificate);
                }
            }
        } catch (CertificateException e) {
            throw new IllegalArgumentException("Cannot parse certificate", e);
        }
        ((Set) this.entries).addAll(parsed);
        return parsed;
    }
}
