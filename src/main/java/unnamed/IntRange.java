package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** A range of ints, start and end, parcelled as two ints in order. */
public final class IntRange implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreator2(11);
    public final int start;
    public final int end;

    public IntRange(int start, int end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.start);
        dest.writeInt(this.end);
    }
}
