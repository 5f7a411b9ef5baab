/*
 * Parcelable schedule window that holds a start hour, a length in hours and a list of day numbers.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public final class ScheduleWindow implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreator3(19);
    public List days;
    public float lengthHours;
    public float startHour;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // lengthHours is written before startHour, and the parcel constructor reads them back in
        // this same order.
        parcel.writeFloat(this.lengthHours);
        parcel.writeFloat(this.startHour);
        parcel.writeList(this.days);
    }

    public ScheduleWindow(Parcel parcel) {
        this.lengthHours = parcel.readFloat();
        this.startHour = parcel.readFloat();
        ArrayList readList = parcel.readArrayList(null);
        // This is a null check: days must be non-null when written, because a null list read back
        // here throws NullPointerException.
        readList.getClass();
        this.days = readList;
    }

    public ScheduleWindow() {
    }
}
