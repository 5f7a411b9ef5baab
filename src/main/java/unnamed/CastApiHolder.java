/*
 * Client entry point bound to one static Cast Api descriptor, built once at class load from the
 * Cast client factory and a base Preconditions factory.
 */
package unnamed;

import android.content.Context;

public final class CastApiHolder extends ApiClient
{
    private static final Preconditions nullClientFactory = new Preconditions((int[]) null);
    private static final Preconditions apiClientFactory = new CastApiClientFactory();
    private static final Api castApi;

    public CastApiHolder(Context context)
    {
        super(context, castApi, CastStatics.DEFAULT_OPTIONS, ApiClientRegistry.DEFAULT_SETTINGS, null, null, null);
    }

    static {
        // Static initializers run in textual order, so both factory fields above are already set
        // when this block runs.
        castApi = new Api("CastApi.API", apiClientFactory, nullClientFactory, null, null, null, null, null);
    }
}
