// Stand-in for a Play services (Places) parcelable read by ParcelCreator2 (closed host code): only the members the app calls.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/** A device record with its item lists. */
public class DeviceRecord2 implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreator2(8);

    public final String id;
    public final Integer version;
    public final ArrayList items;
    public final String name;
    public final String type;
    public final String address;
    public final ArrayList items2;
    public final ArrayList items3;
    public final ArrayList items4;

    public DeviceRecord2(String id, Integer version, ArrayList items, String name, String type, String address, ArrayList items2, ArrayList items3, ArrayList items4) {
        this.id = id;
        this.version = version;
        this.items = items;
        this.name = name;
        this.type = type;
        this.address = address;
        this.items2 = items2;
        this.items3 = items3;
        this.items4 = items4;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** Writes in the order ParcelCreator2 reads. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        if (version == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(version);
        }
        dest.writeList(items);
        dest.writeString(name);
        dest.writeString(type);
        dest.writeString(address);
        dest.writeList(items2);
        dest.writeList(items3);
        dest.writeList(items4);
    }
}
