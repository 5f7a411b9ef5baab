// Stand-in for the Play services client plumbing (closed host code) the Phenotype client (PhenotypeClient, FlagsRequest) calls: only the members called.
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/** The calling end of a service binder: each call is a parcel opened with the interface token. */
public class ProxyBase {
    private final IBinder remote;
    private final String descriptor;

    public ProxyBase(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    public IBinder asBinder() {
        return remote;
    }

    public final Parcel obtainParcel() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    /** A one-way call: the answer comes through the callback written in the parcel. */
    public final void transact(int code, Parcel data) {
        try {
            remote.transact(code, data, null, IBinder.FLAG_ONEWAY);
        } catch (RemoteException e) {
            throw new IllegalStateException("Service call " + code + " failed", e);
        } finally {
            data.recycle();
        }
    }
}
