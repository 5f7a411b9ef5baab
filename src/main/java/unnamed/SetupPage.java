/*
 * Lists the setup flow's navigation destinations, with ids 0 to 8 in declaration order. Each one
 * goes on the back stack and is parceled by its name, which fromName turns back into the constant.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public enum SetupPage implements NavDestination2 {
    SETUP_START(0, ChipPage.PAGE_EDISON_SETUP_START),
    DEVICE_PICKER(1, ChipPage.PAGE_EDISON_SETUP_DEVICE_PICKER),
    ROOM_MODULE_PAGES(2),
    SETUP_PROGRESS(3, ChipPage.PAGE_EDISON_SETUP_PROGRESS),
    SETUP_COMPLETE(4, ChipPage.PAGE_EDISON_SETUP_SINGLE_DEVICE_READY),
    TROUBLESHOOTING_MODULE_PAGES(5),
    ALL_SET_UP(6, ChipPage.PAGE_EDISON_SETUP_ALL_SET_UP),
    SOME_DEVICES_PERFORMING_OTA(7),
    SETUP_FAILED(8);

    SetupPage(int code, ChipPage page) {
        this.code = code;
        this.page = page;
    }

    /**
     * Four entries use this constructor, so their page field is null and any reader of page must
     * allow for that.
     */
    SetupPage(int code) {
        this(code, null);
    }

    public static SetupPage fromName(String name) {
        return Enum.valueOf(SetupPage.class, name);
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

    public static final Parcelable.Creator CREATOR = new ParcelCreators(3);

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name());
    }
}
