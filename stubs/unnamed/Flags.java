// Stand-in for the log verifier (consent verifier library, closed host code) the Clearcut client runs: only the members called.
package unnamed;

import com.google.common.base.Supplier;

/**
 * The verifier's switches, read through PhenotypeFlag under its config package: whether it runs,
 * whether an event that fails is marked so, and whether it reports what it found. Each is off by
 * default; Phenotype (or a local override) sets them.
 */
public final class Flags {
    /** The process's switches; each flag resolves on its first read and keeps that value. */
    static volatile Flags current;
    public static final Supplier<Flags> provider = () -> {
        synchronized (Flags.class) {
            if (current == null) {
                current = new Flags();
            }
            return current;
        }
    };

    private final PhenotypeFlag enabled = new PhenotypeFlag("LogVerifier__enable_verification", Boolean.FALSE, CombinedFlagParser.BOOLEAN);
    private final PhenotypeFlag enforced = new PhenotypeFlag("LogVerifier__enforce_verification", Boolean.FALSE, CombinedFlagParser.BOOLEAN);
    private final PhenotypeFlag details = new PhenotypeFlag("LogVerifier__log_details", Boolean.FALSE, CombinedFlagParser.BOOLEAN);

    public boolean verifierEnabled() {
        return (Boolean) enabled.getValue();
    }

    public boolean verifierEnforced() {
        return (Boolean) enforced.getValue();
    }

    public static boolean logDetails() {
        return (Boolean) provider.get().details.getValue();
    }
}
