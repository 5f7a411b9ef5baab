/*
 * Saves view state on top of the superclass state: writeToParcel appends label, scale, enabled,
 * title, width and height, and the Parcel constructor reads them back in that exact order after
 * super has consumed its part. CREATOR uses ParcelCreators kind 0, which calls the Parcel
 * constructor.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public final class SavedState extends View.BaseSavedState {

    public SavedState(Parcel parcel) {
        super(parcel);
        this.label = parcel.readString();
        this.scale = parcel.readFloat();
        // Written as 1 or 0, so only 1 reads back as true.
        this.enabled = parcel.readInt() == 1;
        this.title = parcel.readString();
        this.width = parcel.readInt();
        this.height = parcel.readInt();
    }

    public SavedState(Parcelable parcelable) {
        super(parcelable);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeString(this.label);
        parcel.writeFloat(this.scale);
        parcel.writeInt(this.enabled ? 1 : 0);
        parcel.writeString(this.title);
        parcel.writeInt(this.width);
        parcel.writeInt(this.height);
    }

    public static final Parcelable.Creator CREATOR = new ParcelCreators(0);
    public boolean enabled;
    public int height;
    public String label;
    public float scale;
    public String title;
    public int width;
    public int stateFlags;
}
