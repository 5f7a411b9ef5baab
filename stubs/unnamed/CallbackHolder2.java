// Stand-in for the Play services client plumbing (closed host code) the Phenotype client (PhenotypeClient, FlagsRequest) calls: only the members called.
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

/**
 * The callback binder a Phenotype call carries. The service answers with call 1 and a status
 * (a presence int, then the Status), which completes the call's pending result.
 */
public final class CallbackHolder2 extends Binder implements IInterface {
    public static final String DESCRIPTOR = "com.google.android.gms.phenotype.internal.IPhenotypeCallbacks";
    private final CastSession2 pending;

    public CallbackHolder2(CastSession2 pending, byte[] unused1, byte[] unused2, byte[] unused3) {
        this.pending = pending;
        attachInterface(this, DESCRIPTOR);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        if (code != 1) {
            return false;
        }
        data.enforceInterface(DESCRIPTOR);
        Status status = data.readInt() == 0 ? null : Status.CREATOR.createFromParcel(data);
        if (status != null && status.getStatusCode() <= 0) {
            pending.setResult(null);
        } else {
            pending.setException(new ApiException(status != null ? status : Status.RESULT_INTERNAL_ERROR));
        }
        return true;
    }
}
