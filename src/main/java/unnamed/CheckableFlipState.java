/*
 * Saved view state for a flip widget: the checked flag, two bitmaps, start and end angles, the
 * flipped flag and four bounds travel through a Parcel. writeToParcel and the Parcel constructor
 * must keep the same field order, because values are read back by position; a new field has to go
 * in at the same place in both.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import com.google.android.apps.wifisetup.app.widget.checkableflip.CheckableFlipComponent;

public final class CheckableFlipState extends View.BaseSavedState
{
    /**
     * Made by ParcelCreators with argument 12; Android looks up this static CREATOR field to
     * rebuild the state from a Parcel.
     */
    public static final Parcelable.Creator CREATOR = new ParcelCreators(12);

    public boolean checked;
    public Bitmap frontBitmap;
    public Bitmap backBitmap;
    public float startAngle;
    public float endAngle;
    public boolean flipped;
    public int left;
    public int top;
    public int right;
    public int bottom;

    @Override
    public final void writeToParcel(Parcel destination, int flags)
    {
        // The superclass state is written first so that super(parcel) in the Parcel constructor
        // reads it before these fields.
        super.writeToParcel(destination, flags);
        destination.writeParcelable(frontBitmap, flags);
        destination.writeParcelable(backBitmap, flags);
        destination.writeFloat(startAngle);
        destination.writeFloat(endAngle);
        // Booleans are written as 1 or 0 and read back as nonzero tests.
        destination.writeInt(flipped ? 1 : 0);
        destination.writeInt(left);
        destination.writeInt(top);
        destination.writeInt(right);
        destination.writeInt(bottom);
        destination.writeInt(checked ? 1 : 0);
    }

    /**
     * Wraps the parent's saved state; the fields keep Java defaults until set.
     */
    public CheckableFlipState(Parcelable parcelable)
    {
        super(parcelable);
    }

    public CheckableFlipState(Parcel parcel)
    {
        super(parcel);
        // Both bitmaps are read with the CheckableFlipComponent class loader, in exactly the order
        // writeToParcel wrote them.
        frontBitmap = (Bitmap) parcel.readParcelable(CheckableFlipComponent.class.getClassLoader());
        backBitmap = (Bitmap) parcel.readParcelable(CheckableFlipComponent.class.getClassLoader());
        startAngle = parcel.readFloat();
        endAngle = parcel.readFloat();
        flipped = parcel.readInt() != 0;
        left = parcel.readInt();
        top = parcel.readInt();
        right = parcel.readInt();
        bottom = parcel.readInt();
        checked = parcel.readInt() != 0;
    }
}
