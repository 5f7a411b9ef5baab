package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A key and its value, either of which may be null. Each is parcelled as an int flag (0 when
 * present) followed by the string when present.
 */
public final class KeyValue implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreator2(16);
    public final String key;
    public final String value;

    public KeyValue(String key, String value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        writeNullable(dest, this.key);
        writeNullable(dest, this.value);
    }

    private static void writeNullable(Parcel dest, String text) {
        if (text == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(text);
        }
    }
}
