/*
 * Lists the three screens of the matching step as navigation destinations. Each is written to a
 * parcel by name and read back through fromName, which throws for an unknown name.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public enum MatchType implements NavDestination2 {
    VIDEO_MATCH(0),
    AUDIO_MATCH(1),
    ETHERNET_CONFIRMATION(2);

    public static final Parcelable.Creator CREATOR = new ParcelCreators(11);
    private final int code;

    private MatchType(int code) {
        this.code = code;
    }

    public static MatchType fromName(String name) {
        return Enum.valueOf(MatchType.class, name);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name());
    }

    /**
     * Each code equals its constant's declaration position.
     */
    @Override
    public final int getId() {
        return this.code;
    }

    @Override
    public final boolean isAddToBackStack() {
        return true;
    }
}
