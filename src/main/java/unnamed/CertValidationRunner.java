package unnamed;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.cert.CertPath;
import java.security.cert.CertPathValidator;
import java.security.cert.CertificateFactory;
import java.security.cert.PKIXParameters;
import java.security.cert.TrustAnchor;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Validates the certificate chains Cast devices present: a chain must lead to one of the bundled
 * roots, and no certificate in it may be on the revocation list. The app installs one runner at
 * start-up (runValidation); device setup and TLS to devices use it through getInstance().
 */
public final class CertValidationRunner {
    private static final Logger2 logger = Logger2.create("CertValidationRunner");
    private static volatile CertValidationRunner instance;

    private final CertValidator certValidator;
    private final Set trustAnchors;

    private CertValidationRunner(CertValidator certValidator, Set roots) {
        this.certValidator = certValidator;
        Set anchors = new HashSet();
        for (Object root : roots) {
            anchors.add(new TrustAnchor((X509Certificate) root, null));
        }
        this.trustAnchors = anchors;
    }

    /**
     * Installs the runner over the roots the params' certificate loader holds; revocation is read
     * from certValidator (the CRL store keeps itself up to date). The kiosk-mode supplier and the
     * config change nothing here.
     */
    public static void runValidation(Object kioskModeSupplier, ValidatorConfig config, CrlSource crlSource,
            CertValidator certValidator, CertListBuilder paramsHolder) {
        ValidatorParams params = paramsHolder.params;
        Set roots = (Set) params.roots.entries;
        instance = new CertValidationRunner(certValidator, roots);
    }

    public static CertValidationRunner getInstance() {
        return instance;
    }

    public static CertValidationRunner current() {
        return instance;
    }

    /** A certificate from PEM text or base64 DER; null when it does not parse. */
    public final X509Certificate parseCertificate(String encoded) {
        if (encoded == null) {
            return null;
        }
        if (encoded.contains("-----BEGIN")) {
            return parseCertificate(encoded.getBytes(StandardCharsets.US_ASCII));
        }
        try {
            return parseCertificate(Base64.decode(encoded, Base64.DEFAULT));
        } catch (IllegalArgumentException e) {
            Log2.logWithCause(logger.atWarning(), "Cannot decode certificate", 1, e);
            return null;
        }
    }

    /** A certificate from DER or PEM bytes; null when they do not parse. */
    public final X509Certificate parseCertificate(byte[] encoded) {
        if (encoded == null) {
            return null;
        }
        try {
            return (X509Certificate) CertificateFactory.getInstance("X.509")
                    .generateCertificate(new ByteArrayInputStream(encoded));
        } catch (GeneralSecurityException e) {
            Log2.logWithCause(logger.atWarning(), "Cannot parse certificate", 2, e);
            return null;
        }
    }

    /**
     * Checks the chain from the device certificate through the intermediates to a bundled root and
     * against the revocation list. Returns the device certificate when the chain holds, null when
     * it does not.
     */
    public final X509Certificate validateChain(X509Certificate certificate, Collection intermediates) {
        if (certificate == null || trustAnchors.isEmpty()) {
            return null;
        }
        List chain = new ArrayList();
        chain.add(certificate);
        for (Object intermediate : intermediates) {
            if (!certificate.equals(intermediate)) {
                chain.add(intermediate);
            }
        }
        try {
            CertificateFactory factory = CertificateFactory.getInstance("X.509");
            CertPath path = factory.generateCertPath(chain);
            PKIXParameters parameters = new PKIXParameters(trustAnchors);
            parameters.setRevocationEnabled(false);
            CertPathValidator.getInstance("PKIX").validate(path, parameters);
        } catch (GeneralSecurityException e) {
            Log2.logWithCause(logger.atWarning(), "Device certificate chain is not valid", 3, e);
            return null;
        }
        for (Object entry : certValidator.getRevokedEntries()) {
            CrlEntry crlEntry = (CrlEntry) entry;
            for (Object link : chain) {
                if (isSerial(((X509Certificate) link).getSerialNumber(), crlEntry.serialNumber)) {
                    Log2.log(logger.atWarning(), "Device certificate is revoked: " + crlEntry.serialNumber, 4);
                    return null;
                }
            }
        }
        return certificate;
    }

    /** Whether the list's serial (hex or decimal) names the certificate's serial number. */
    private static boolean isSerial(BigInteger serial, String listed) {
        if (listed == null || listed.isEmpty()) {
            return false;
        }
        String trimmed = listed.replace(":", "").trim();
        try {
            if (serial.equals(new BigInteger(trimmed, 16))) {
                return true;
            }
        } catch (NumberFormatException ignored) {
            // Not hex; tried as decimal below.
        }
        try {
            return serial.equals(new BigInteger(trimmed));
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
