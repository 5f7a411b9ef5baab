/*
 * Saved view state that carries expanded, lifted, hidden and scroll values through a parcel after
 * the parent's superstate.
 */
package unnamed;

import android.os.Parcel;
import androidx.customview.view.AbsSavedState;
import android.os.Parcelable;

public final class NavSavedState extends AbsSavedState {
    public static final Parcelable.Creator CREATOR = new StateCreatorFactory(1);
    public boolean expanded;
    public boolean hidden;
    public boolean lifted;
    public int scrollOffset;
    public float scrollPosition;

    public NavSavedState(Parcelable parcelable) {
        super(parcelable);
    }

    public NavSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        // Starts true and is cleared when the final byte is zero.
        boolean hiddenValue = true;
        // Values are read in exactly the order writeToParcel writes them (expanded, lifted,
        // scrollOffset, scrollPosition, hidden), and any nonzero byte reads as true.
        this.expanded = parcel.readByte() != (byte) 0;
        this.lifted = parcel.readByte() != (byte) 0;
        this.scrollOffset = parcel.readInt();
        this.scrollPosition = parcel.readFloat();
        if (parcel.readByte() == (byte) 0) {
            hiddenValue = false;
        }
        this.hidden = hiddenValue;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        // Holds 1 and drops to 0 when not lifted, which gives the same byte encoding as the other
        // booleans.
        int i2 = 1;
        parcel.writeByte((byte) (this.expanded ? 1 : 0));
        if (!this.lifted) {
            i2 = 0;
        }
        parcel.writeByte((byte) i2);
        parcel.writeInt(this.scrollOffset);
        parcel.writeFloat(this.scrollPosition);
        parcel.writeByte((byte) (this.hidden ? 1 : 0));
    }
}
