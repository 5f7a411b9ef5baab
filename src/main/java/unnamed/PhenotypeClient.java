/*
 * Builds a PhenotypeClient tied to PhenotypeApi.api with default options and settings; callers
 * obtain one through PhenotypeApi.createClient.
 */
package unnamed;

import android.content.Context;
import android.util.Pair;

public final class PhenotypeClient extends ApiClient {
    static {
        // The Pair is discarded; only the constructor calls run when the class loads.
        Pair.create(new Preconditions((short[]) null), Preconditions.of(null));
    }

    protected PhenotypeClient(Context context) {
        super(context, PhenotypeApi.api, CastStatics.DEFAULT_OPTIONS, ApiClientRegistry.DEFAULT_SETTINGS, null, null, null);
    }
}
