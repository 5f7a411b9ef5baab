// Stand-in for the Play services Cast service binder proxy (closed host code): only the members the app calls.
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

/**
 * The client side of the Cast device-controller service, over its binder.
 */
public class CastServiceStub implements IInterface {
    private final IBinder remote;

    public CastServiceStub(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
