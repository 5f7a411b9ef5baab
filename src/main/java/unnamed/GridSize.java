package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** A size in grid cells, width and height, parcelled as two ints in order. */
public final class GridSize implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreator2(9);
    public final int width;
    public final int height;

    public GridSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.width);
        dest.writeInt(this.height);
    }
}
