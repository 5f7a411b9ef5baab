// Stand-in for the Play services Cast API (closed host code): only the members the app calls.
package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What a Cast receiver is asked to load. The app only carries it inside a SessionState, so it
 * holds no fields; it parcels as an empty object.
 */
public class MediaLoadRequestData implements Parcelable {
    public static final Parcelable.Creator<MediaLoadRequestData> CREATOR = new Parcelable.Creator<MediaLoadRequestData>() {
        @Override
        public MediaLoadRequestData createFromParcel(Parcel in) {
            return new MediaLoadRequestData();
        }

        @Override
        public MediaLoadRequestData[] newArray(int size) {
            return new MediaLoadRequestData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
