/*
 * Parcelable record of a named screen region with a side, one flag and a mutable weight. Parcel
 * writing and reading follow the same field order, and equality covers every field, weight
 * included.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public final class ScreenRegion implements Parcelable {
    public final String key;
    public final String title;
    private final String subtitle;
    private final String side;
    public final boolean visible;
    /**
     * Mutable and part of equals and hashCode, so change it only while the region is not a key in
     * a hash-based collection.
     */
    public float weight;

    public static final Creator CREATOR = new ParcelCreator3(12);

    /** The region's one flag (the device's "multichannel_group" value), read as isLeader by callers. */
    public final boolean isLeader() {
        return visible;
    }

    public final boolean isLeftSide() {
        // With the literal first, a null side simply counts as not left.
        return "left".equals(side);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ScreenRegion)) return false;
        ScreenRegion that = (ScreenRegion) obj;
        if (!Objects.equals(key, that.key)) return false;
        if (!Objects.equals(title, that.title)) return false;
        if (!Objects.equals(subtitle, that.subtitle)) return false;
        if (!Objects.equals(side, that.side)) return false;
        if (visible != that.visible) return false;
        return weight == that.weight;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(key, title, subtitle, side, visible, weight);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(key);
        parcel.writeString(title);
        parcel.writeString(subtitle);
        parcel.writeString(side);
        // The flag travels as 1 or 0; the reader treats only 1 as true.
        parcel.writeInt(visible ? 1 : 0);
        parcel.writeFloat(weight);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public ScreenRegion(Parcel in) {
        String key = in.readString();
        // getClass() here only forces a NullPointerException when the parcel holds a null key;
        // title gets the same check, while subtitle and side may be null.
        key.getClass();
        this.key = key;
        String title = in.readString();
        title.getClass();
        this.title = title;
        this.subtitle = in.readString();
        this.side = in.readString();
        this.visible = in.readInt() == 1;
        this.weight = in.readFloat();
    }

    public ScreenRegion(String key, String title, String subtitle, String side, boolean visible) {
        // New regions start with weight 0.
        this.weight = 0.0F;
        this.key = key;
        this.title = title;
        this.subtitle = subtitle;
        this.side = side;
        this.visible = visible;
    }

    @Override
    public final String toString() {
        return title;
    }
}
