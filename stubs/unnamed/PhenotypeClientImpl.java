// Stand-in for the Play services client plumbing (closed host code) the Phenotype client (PhenotypeClient, FlagsRequest) calls: only the members called.
package unnamed;

import android.content.Context;
import android.os.Looper;

/** The connection to Play services' Phenotype service; its binder is the Phenotype stand-in's. */
public final class PhenotypeClientImpl extends BaseClient {
    public PhenotypeClientImpl(Context context, Looper looper, ClientSettings clientSettings, ConnectionCallbacks connectionCallbacks, ConnectionFailedListener connectionFailedListener) {
    }

    public Object getService() {
        return new PhenotypeService(PhenotypeStandIn.SERVICE);
    }
}
