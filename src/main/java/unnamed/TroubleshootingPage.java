/*
 * Three navigation destinations for the troubleshooting flow, with ids 0 to 2; each is tied to a
 * ChipPage and added to the back stack.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public enum TroubleshootingPage implements NavDestination2 {
    START(0, ChipPage.PAGE_EDISON_TROUBLESHOOTING_START),
    INSTRUCTIONS(1, ChipPage.PAGE_EDISON_TROUBLESHOOTING_INSTRUCTIONS),
    SCANNING(2, ChipPage.PAGE_EDISON_TROUBLESHOOTING_RESCAN);

    TroubleshootingPage(int code, ChipPage page) {
        this.code = code;
        this.page = page;
    }

    public static TroubleshootingPage fromName(String name) {
        return Enum.valueOf(TroubleshootingPage.class, name);
    }

    private final int code;
    public final ChipPage page;

    @Override
    public final int getId() {
        return code;
    }

    @Override
    public final boolean isAddToBackStack() {
        return true;
    }

    public static final Parcelable.Creator CREATOR = new ParcelCreators(4);

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Only the name is written. fromName maps it back through Enum.valueOf, which throws
        // IllegalArgumentException for an unknown name.
        dest.writeString(name());
    }
}
