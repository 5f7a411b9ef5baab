// Stand-in for a Play services (Places) parcelable read by ParcelCreator2 (closed host code): only the members the app calls.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** A styled text span. */
public class TextStyle implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreator2(14);

    public final String text;
    public final int start;
    public final int end;
    public final String style;

    public TextStyle(String text, int start, int end, String style) {
        this.text = text;
        this.start = start;
        this.end = end;
        this.style = style;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** Writes in the order ParcelCreator2 reads. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(text);
        dest.writeInt(start);
        dest.writeInt(end);
        dest.writeString(style);
    }
}
