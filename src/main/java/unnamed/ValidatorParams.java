package unnamed;

import java.util.Set;

/**
 * What the device-certificate validator is set up with: its settings, the roots that sign
 * revocation lists, and the loader holding the trusted roots (read by CertValidationRunner).
 */
public final class ValidatorParams {
    /** Validation flags; none are set by default. */
    public static int flags;

    public final ValidatorSettings settings;
    /** Roots that may sign a certificate revocation list. */
    public final Set revocationRoots;
    /** The loader whose entries are the trusted root certificates. */
    public final CertListBuilder roots;

    public ValidatorParams(ValidatorSettings settings, Set revocationRoots, CertListBuilder roots,
            Object unused1, Object unused2, Object unused3, Object unused4, Object unused5) {
        this.settings = settings;
        this.revocationRoots = revocationRoots;
        this.roots = roots;
    }
}
