// Stand-in for the Play services client plumbing (closed host code) the Phenotype client (PhenotypeClient, FlagsRequest) calls: only the members called.
package unnamed;

import android.os.IInterface;
import android.os.Parcel;

/** Writes a call's arguments the way service binders read them. */
public final class ParcelWriter {
    private ParcelWriter() {
    }

    public static void writeCallback(Parcel parcel, IInterface callback) {
        parcel.writeStrongBinder(callback == null ? null : callback.asBinder());
    }
}
