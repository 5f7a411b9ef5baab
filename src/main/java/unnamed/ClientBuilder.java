/*
 * Supplies the factory that turns a context, looper, client settings, connection callbacks and
 * failure listener into a PhenotypeClientImpl; the options object it receives is not passed on.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

final class ClientBuilder extends Preconditions {
    @Override
    public final BaseClient createClient(Context context, Looper looper, ClientSettings clientSettings, Object obj, ConnectionCallbacks connectionCallbacks, ConnectionFailedListener connectionFailedListener) {
        return new PhenotypeClientImpl(context, looper, clientSettings, connectionCallbacks, connectionFailedListener);
    }

    public ClientBuilder() {
        // The cast makes Java pick the Preconditions constructor that takes an int array.
        super((int[]) null);
    }
}
