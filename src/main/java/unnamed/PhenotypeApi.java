/*
 * Exposes the Phenotype Api descriptor built from two client builders, along with a fixed content
 * Uri and a factory for PhenotypeClient instances.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

public final class PhenotypeApi {
    private static final Preconditions BASE_CLIENT_BUILDER = new Preconditions((int[]) null);
    private static final Preconditions CLIENT_BUILDER = new ClientBuilder();
    /**
     * Declared after both builders because static fields initialize in textual order; if it were
     * moved above them it would receive nulls.
     */
    @Deprecated
    public static final Api api = new Api("Phenotype.API", PhenotypeApi.CLIENT_BUILDER, PhenotypeApi.BASE_CLIENT_BUILDER, null, null, null, null, null);

    public static Uri getPublicUri() {
        return UriCreator.createUri("com.google.android.gms.clearcut.public");
    }

    public static PhenotypeClient createClient(Context context) {
        return new PhenotypeClient(context);
    }
}
