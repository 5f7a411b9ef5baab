// Stand-in for a Play services (Places) parcelable read by ParcelCreator2 (closed host code): only the members the app calls.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/** A named group of service items. */
public class NamedGroup implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreator2(6);

    public final String name;
    public final String label;
    public final ArrayList items;

    public NamedGroup(String name, String label, ArrayList items) {
        this.name = name;
        this.label = label;
        this.items = items;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** Writes in the order ParcelCreator2 reads. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        if (label == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(label);
        }
        dest.writeList(items);
    }
}
