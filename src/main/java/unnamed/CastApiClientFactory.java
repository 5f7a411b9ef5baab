/*
 * Factory the Cast API descriptor uses to create its service client. Each call returns a new
 * CastServiceClient built from the given context, looper, settings and callbacks.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

final class CastApiClientFactory extends Preconditions {
    public CastApiClientFactory() {
        super((int[]) null);
    }

    @Override
    public final BaseClient buildClient(Context context, Looper looper, ClientSettings clientSettings, Object obj, ConnectionCallbacks connectionCallbacks, ConnectionFailedListener connectionFailedListener) {
        // The options must be an ApiOptions or this cast throws ClassCastException; the cast value
        // is not passed to the client.
        ApiOptions castOptions = (ApiOptions) obj;
        return new CastServiceClient(context, looper, clientSettings, connectionCallbacks, connectionFailedListener);
    }
}
