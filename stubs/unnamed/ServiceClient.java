// Stand-in for the Play services service client base (GmsClient, closed host code): only the members the app calls/uses.
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.Feature;

/**
 * A client bound to one Play services service. Subclasses name the service (its start action and
 * binder interface) and wrap the binder it returns. Without Play services the service is never
 * bound, so the hooks are never called.
 */
public abstract class ServiceClient extends BaseClient {
    protected ServiceClient(Context context, Looper looper, int serviceId, ClientSettings settings,
            ConnectionCallbacks connectionCallbacks, ConnectionFailedListener connectionFailedListener) {
    }

    /** Wraps the service's binder in its interface, or returns null for a null binder. */
    protected abstract IInterface asInterface(IBinder binder);

    /** The interface descriptor of the service's binder. */
    protected abstract String getServiceDescriptor();

    /** The intent action that binds the service. */
    protected abstract String getStartServiceAction();

    /** The lowest Play services version that has the service. */
    public int getMinApkVersion() {
        return 0;
    }

    /** Whether the service may be bound at all. */
    public boolean isServiceEnabled() {
        return false;
    }

    /** The service features the client needs. */
    public Feature[] getRequiredFeatures() {
        return new Feature[0];
    }
}
