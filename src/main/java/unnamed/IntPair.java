/*
 * A parcelable pair of ints: writeToParcel writes first and then second, so the reader behind
 * CREATOR has to read them back in that order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** A pair of ints parcelled as two ints in order. */
public final class IntPair implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreator2(1);
    public final int first;
    public final int second;

    public IntPair(int first, int second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final int describeContents() {
        // The parcel holds no file descriptors, so no content flags are set.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.first);
        dest.writeInt(this.second);
    }
}
