// Stand-in for the Play services safe-parcelable base (closed host code): only the members the app uses.
package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcelable;

/** Base of the Play services parcelables; each subclass writes itself in writeToParcel. */
public abstract class AbstractSafeParcelable implements Parcelable {
    @Override
    public final int describeContents() {
        return 0;
    }
}
