/*
 * Parcelable time-zone choice with an id, display name and UTC offset in minutes. Identity is the
 * id alone, while sorting orders by offset and then by name, so two entries with different ids but
 * equal offset and name sort as equal without being equal.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Locale;

public final class TimeZoneEntry implements Parcelable, Comparable {
    public final String id;
    private String cachedLabel;      // not used in comparison, so it's not put in hashCode and equals
    private final String name;
    private final int offsetMinutes;

    public static final Creator CREATOR = new ParcelCreator3(14);

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof TimeZoneEntry)) {
                return false;
        }
        return this.id.equals(((TimeZoneEntry) obj).id);
    }

    @Override
    public final int hashCode() {
        return this.id.hashCode();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The cached label is not written; the receiving side rebuilds it on first toString.
        parcel.writeValue(id);
        parcel.writeValue(name);
        parcel.writeInt(offsetMinutes);
    }

    public TimeZoneEntry(Parcel in) {
        this.id = (String) in.readValue(this.getClass().getClassLoader());
        this.name = (String) in.readValue(this.getClass().getClassLoader());
        this.offsetMinutes = in.readInt();
    }

    public TimeZoneEntry(String id, String name, int offsetMinutes) {
        this.id = id;
        this.name = name;
        this.offsetMinutes = offsetMinutes;
    }

    @Override
    public final int compareTo(Object o) {
        TimeZoneEntry that = (TimeZoneEntry) o;
        int offsetDiff = this.offsetMinutes - that.offsetMinutes;
            // Subtracting the offsets orders by offset, e.g. -300 and 60 give -360, placing this
            // entry first.
            return offsetDiff != 0 ? offsetDiff : this.name.compareTo(that.name);
    }

    @Override
    public final String toString() {
        // Built once; name and offset are final, so the cache stays valid. An offset of 330
        // formats as "<name> GMT+5:30".
        if (cachedLabel == null) {
            cachedLabel = String.format(Locale.US, "%s GMT%+d:%02d", this.name, this.offsetMinutes / 60, Math.abs(offsetMinutes) % 60);
        }
        return cachedLabel;
    }
}
