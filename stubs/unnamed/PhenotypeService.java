// Stand-in for the Play services client plumbing (closed host code) the Phenotype client (PhenotypeClient, FlagsRequest) calls: only the members called.
package unnamed;

import android.os.IBinder;

/** The Phenotype service's binder as its client calls it (call 1: register a config package). */
public final class PhenotypeService extends ProxyBase {
    public static final String DESCRIPTOR = "com.google.android.gms.phenotype.internal.IPhenotypeService";

    public PhenotypeService(IBinder remote) {
        super(remote, DESCRIPTOR);
    }
}
