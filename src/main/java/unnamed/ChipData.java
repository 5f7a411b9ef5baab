/*
 * Immutable, parcelable description of one chip's look, content and action. Most enum-like ints
 * are 1-based codes, and smartDeviceType uses 0 for absent; toString and the logging in
 * ChipActionBinder show these codes minus one. writeToParcel writes each code as a name string in
 * a fixed order, and ChipDataCreator reads the fields back in that same order, so both must change
 * together. equals and hashCode cover all fifteen fields, and ChipDiffCallback relies on equals to
 * decide whether a chip's contents changed.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class ChipData implements Parcelable {
    /**
     * Android finds this static field to rebuild instances; ChipDataCreator reads fields in
     * writeToParcel's order.
     */
    public static final Parcelable.Creator CREATOR = new ChipDataCreator();
    public final Bundle chipAction;
    public final ChipContent chipContent;
    public final int chipSection;
    public final String chipText;
    public final int chipType;
    public final CloseIconConfig closeIconConfig;
    /**
     * Drawable resource id, with 0 meaning none; ChipActionBinder then falls back to iconUrl.
     */
    public final int drawable;
    public final int drawableColor;
    public final String iconDescription;
    public final String iconUrl;
    /**
     * 1-based device type code; 0 means absent and is parceled as a 0 presence flag with no name.
     */
    public final int smartDeviceType;
    public final int textColor;
    public final int backgroundColor;
    /**
     * May be null; it is parceled with a presence flag and compared by reference in equals.
     */
    public final ChipPage chipPage;
    public final int homeChipActionType;

    /**
     * Delegates to the defaults constructor, which gives the values ChipDataBuilder starts from.
     */
    public ChipData() {
        this(null);
    }

    public ChipData(byte[] marker) {
        // Defaults: chipType, smartDeviceType, chipSection and homeChipActionType are all code 1,
        // which writeToParcel names CHIP_UNKNOWN, DEVICE_TYPE_UNKNOWN, SECTION_UNKNOWN and
        // HOME_CHIP_ACTION_TYPE_UNKNOWN. Text, action and icon fields are null, and the page is
        // PAGE_UNKNOWN.
        this(1, 1, null, ChipContent.DEFAULT_INSTANCE, 0, 0, 0, null, null, null, CloseIconConfig.EMPTY, 1, ChipPage.PAGE_UNKNOWN, 0, 1);
    }

    public ChipData(int chipType, int smartDeviceType, String chipText, ChipContent chipContent, int drawable, int drawableColor, int backgroundColor, Bundle chipAction, String iconDescription, String iconUrl, CloseIconConfig closeIconConfig, int chipSection, ChipPage chipPage, int textColor, int homeChipActionType) {
        this.chipType = chipType;
        this.smartDeviceType = smartDeviceType;
        this.chipText = chipText;
        // getClass() serves as a null check: a null chipContent, or a null closeIconConfig below,
        // throws NullPointerException, while the other reference fields may stay null.
        chipContent.getClass();
        this.chipContent = chipContent;
        this.drawable = drawable;
        this.drawableColor = drawableColor;
        this.backgroundColor = backgroundColor;
        this.chipAction = chipAction;
        this.iconDescription = iconDescription;
        this.iconUrl = iconUrl;
        closeIconConfig.getClass();
        this.closeIconConfig = closeIconConfig;
        this.chipSection = chipSection;
        this.chipPage = chipPage;
        this.textColor = textColor;
        this.homeChipActionType = homeChipActionType;
    }

    /**
     * The builder only lets the text and action bundle differ from the defaults.
     */
    public static final ChipDataBuilder newBuilder() {
        return new ChipDataBuilder();
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChipData)) {
            return false;
        }
        ChipData chipData = (ChipData) obj;
        if (this.chipType != chipData.chipType) {
            return false;
        }
        int deviceType = this.smartDeviceType;
        int otherDeviceType = chipData.smartDeviceType;
        // Strings, content, bundle and close-icon config are compared null-safely with
        // ObjectUtils.areEqual, while chipPage, an enum, is compared by identity.
        if (deviceType != otherDeviceType || !ObjectUtils.areEqual(this.chipText, chipData.chipText) || !ObjectUtils.areEqual(this.chipContent, chipData.chipContent) || this.drawable != chipData.drawable || this.drawableColor != chipData.drawableColor || this.backgroundColor != chipData.backgroundColor || !ObjectUtils.areEqual(this.chipAction, chipData.chipAction) || !ObjectUtils.areEqual(this.iconDescription, chipData.iconDescription) || !ObjectUtils.areEqual(this.iconUrl, chipData.iconUrl) || !ObjectUtils.areEqual(this.closeIconConfig, chipData.closeIconConfig) || this.chipSection != chipData.chipSection || this.chipPage != chipData.chipPage || this.textColor != chipData.textColor) {
            return false;
        }
        int actionType = this.homeChipActionType;
        int otherActionType = chipData.homeChipActionType;
        return actionType == otherActionType;
    }

    @Override
    public final int hashCode() {
        // Uses the usual multiply-by-31 chaining over the same fields as equals, in the same
        // order, with null references contributing 0, so equal objects hash equally.
        int i = this.chipType * 31;
        int deviceType = this.smartDeviceType;
        if (deviceType == 0) {
            deviceType = 0;
        }
        int withDeviceType = (i + deviceType) * 31;
        String str = this.chipText;
        // chipContent and closeIconConfig are hashed without null checks because the constructor
        // rejects null for both.
        int hashCode = (((((((((withDeviceType + (str == null ? 0 : str.hashCode())) * 31) + this.chipContent.hashCode()) * 31) + this.drawable) * 31) + this.drawableColor) * 31) + this.backgroundColor) * 31;
        Bundle bundle = this.chipAction;
        int hashCode2 = (hashCode + (bundle == null ? 0 : bundle.hashCode())) * 31;
        String description = this.iconDescription;
        int hashCode3 = (hashCode2 + (description == null ? 0 : description.hashCode())) * 31;
        String url = this.iconUrl;
        int hashCode4 = (((((hashCode3 + (url == null ? 0 : url.hashCode())) * 31) + this.closeIconConfig.hashCode()) * 31) + this.chipSection) * 31;
        ChipPage chipPage = this.chipPage;
        return ((((hashCode4 + (chipPage != null ? chipPage.hashCode() : 0)) * 31) + this.textColor) * 31) + this.homeChipActionType;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ChipData(");
        sb.append("chipType=");
        // Codes are printed minus one, so a chipType of 2 appears as 1.
        sb.append((Object) Integer.toString(this.chipType - 1));
        sb.append(", smartDeviceType=");
        int deviceType = this.smartDeviceType;
        // An absent device type (code 0) prints as "null" instead of -1.
        String str = "null";
        if (deviceType != 0) {
            int ordinal = deviceType - 1;
            str = Integer.toString(ordinal);
        }
        sb.append((Object) str);
        sb.append(", chipText=");
        sb.append((Object) this.chipText);
        sb.append(", chipContent=");
        sb.append(this.chipContent);
        sb.append(", drawable=");
        sb.append(this.drawable);
        sb.append(", drawableColor=");
        sb.append(this.drawableColor);
        sb.append(", backgroundColor=");
        sb.append(this.backgroundColor);
        sb.append(", chipAction=");
        sb.append(this.chipAction);
        sb.append(", iconDescription=");
        sb.append((Object) this.iconDescription);
        sb.append(", iconUrl=");
        sb.append((Object) this.iconUrl);
        sb.append(", closeIconConfig=");
        sb.append(this.closeIconConfig);
        sb.append(", chipSection=");
        sb.append((Object) Integer.toString(this.chipSection - 1));
        sb.append(", chipPage=");
        sb.append(this.chipPage);
        sb.append(", textColor=");
        sb.append(this.textColor);
        sb.append(", homeChipActionType=");
        sb.append((Object) Integer.toString(this.homeChipActionType - 1));
        sb.append(')');
        return sb.toString();
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        String str;
        // Throws NullPointerException up front if the parcel is null.
        parcel.getClass();
        // Codes 1 to 35 get their own names; every other value, including 36, is written as
        // CHIP_OPEN_ATV_REMOTE, which ChipDataCreator reads back as 36.
        switch (this.chipType) {
            case 1:
                str = "CHIP_UNKNOWN";
                break;
            case 2:
                str = "CHIP_TO_SEARCH";
                break;
            case 3:
                str = "CHIP_CLOUD_CASTING";
                break;
            case 4:
                str = "CHIP_OPEN_CONTENT_IN_PARTNER";
                break;
            case 5:
                str = "CHIP_PLAY_TRAILER";
                break;
            case 6:
                str = "CHIP_TO_TV_SHOW";
                break;
            case 7:
                str = "CHIP_TO_MOVIES";
                break;
            case 8:
                str = "CHIP_TO_MUSIC";
                break;
            case 9:
                str = "CHIP_SERVER_GENERATED_QUERY";
                break;
            case 10:
                str = "CHIP_TO_INSTALL_APP";
                break;
            case 11:
                str = "CHIP_TO_LINK_APP";
                break;
            case 12:
                str = "CHIP_ADD_DEVICES_TO_HOME";
                break;
            case 13:
                str = "CHIP_LINK_ACCOUNTS";
                break;
            case 14:
                str = "CHIP_VIEW_HOME";
                break;
            case 15:
                str = "CHIP_SYNC_AUDIO";
                break;
            case 16:
                str = "CHIP_ADD_DEVICE_TO_HOME";
                break;
            case 17:
                str = "CHIP_ADD_DEVICE_TO_ROOM";
                break;
            case 18:
                str = "CHIP_STRUCTURE_INVITE_REQUEST";
                break;
            case 19:
                str = "CHIP_JOIN_STREAM";
                break;
            case 20:
                str = "CHIP_TO_NOW_PLAYING";
                break;
            case 21:
                str = "CHIP_STOP_ALL";
                break;
            case 22:
                str = "CHIP_PAUSE_ALL";
                break;
            case 23:
                str = "CHIP_RESUME_ALL";
                break;
            case 24:
                str = "CHIP_CAST_SCREEN";
                break;
            case 25:
                str = "CHIP_ENABLE_NEST_CAM";
                break;
            case 26:
                str = "CHIP_VIEW_NEST_CAM";
                break;
            case 27:
                str = "CHIP_TURN_ON_CAMERA";
                break;
            case 28:
                str = "CHIP_TURN_OFF_CAMERA";
                break;
            case 29:
                str = "CHIP_RETRY_CAMERA";
                break;
            case 30:
                str = "CHIP_GET_SLING_TV_APP";
                break;
            case 31:
                str = "CHIP_WATCH_LIVE_TV";
                break;
            case 32:
                str = "CHIP_VIEW_LIVE";
                break;
            case 33:
                str = "CHIP_END_Q_TIME";
                break;
            case 34:
                str = "CHIP_PRESET_MESSAGES";
                break;
            case 35:
                str = "CHIP_OPEN_BATTERY_SETTINGS";
                break;
            default:
                str = "CHIP_OPEN_ATV_REMOTE";
                break;
        }
        parcel.writeString(str);
        int deviceType = this.smartDeviceType;
        // A 0/1 presence int comes before the name, so the reader knows whether a device type
        // string follows.
        if (deviceType == 0) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            // Codes 1 to 5 are named; any other non-zero code is written as DEVICE_TYPE_DOORBELL
            // and read back as 6.
            switch (deviceType) {
                case 1:
                    str = "DEVICE_TYPE_UNKNOWN";
                    break;
                case 2:
                    str = "DEVICE_TYPE_LIGHT";
                    break;
                case 3:
                    str = "DEVICE_TYPE_SWITCH";
                    break;
                case 4:
                    str = "DEVICE_TYPE_THERMOSTAT";
                    break;
                case 5:
                    str = "DEVICE_TYPE_CAMERA";
                    break;
                default:
                    str = "DEVICE_TYPE_DOORBELL";
                    break;
            }
            parcel.writeString(str);
        }
        parcel.writeString(this.chipText);
        // The content proto travels as raw bytes; ChipDataCreator parses it and uses the default
        // content if parsing fails.
        parcel.writeByteArray(this.chipContent.toByteArray());
        parcel.writeInt(this.drawable);
        parcel.writeInt(this.drawableColor);
        parcel.writeInt(this.backgroundColor);
        parcel.writeBundle(this.chipAction);
        parcel.writeString(this.iconDescription);
        parcel.writeString(this.iconUrl);
        // The close-icon config writes its own fields inline at this point, and the reader calls
        // CloseIconConfig.CREATOR at the same position.
        this.closeIconConfig.writeToParcel(parcel, i);
        // Codes 1 to 12 are named; any other value is written as SECTION_IMMERSIVE, read back as
        // 13.
        switch (this.chipSection) {
            case 1:
                str = "SECTION_UNKNOWN";
                break;
            case 2:
                str = "SECTION_ASSIST";
                break;
            case 3:
                str = "SECTION_BROWSE_MEDIA";
                break;
            case 4:
                str = "SECTION_HOME";
                break;
            case 5:
                str = "SECTION_OOBE";
                break;
            case 6:
                str = "SECTION_SEARCH";
                break;
            case 7:
                str = "SECTION_TODAY_EXTENSION";
                break;
            case 8:
                str = "SECTION_ACCOUNT";
                break;
            case 9:
                str = "SECTION_FEED";
                break;
            case 10:
                str = "SECTION_HISTORY";
                break;
            case 11:
                str = "SECTION_NOTIFICATION";
                break;
            case 12:
                str = "SECTION_SYSTEM_CONTROLS";
                break;
            default:
                str = "SECTION_IMMERSIVE";
                break;
        }
        parcel.writeString(str);
        ChipPage chipPage = this.chipPage;
        // The page goes by enum name behind a presence flag, so a null page survives the round
        // trip.
        if (chipPage == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeString(chipPage.name());
        }
        parcel.writeInt(this.textColor);
        // Codes 1 to 17 are named; any other value is written as ROOM_ASSIGNMENT, read back as 18.
        switch (this.homeChipActionType) {
            case 1:
                str = "HOME_CHIP_ACTION_TYPE_UNKNOWN";
                break;
            case 2:
                str = "SET_UP_DEVICES";
                break;
            case 3:
                str = "PENDING_INVITE";
                break;
            case 4:
                str = "ADD_HOME_MEMBER";
                break;
            case 5:
                str = "THIRD_PARTY_ACCOUNT_LINKING";
                break;
            case 6:
                str = "ENABLE_NEST_CAM";
                break;
            case 7:
                str = "EXECUTE_SUGGESTION";
                break;
            case 8:
                str = "MEDIA_PROVIDER_ACCOUNT_LINKING";
                break;
            case 9:
                str = "IMPORT_WIFI_NETWORK";
                break;
            case 10:
                str = "SET_UP_CONCIERGE";
                break;
            case 11:
                str = "SET_UP_SHARED_CONTACTS";
                break;
            case 12:
                str = "PHONE_LOCATION_HEALTH_ERROR";
                break;
            case 13:
                str = "SET_UP_DUO";
                break;
            case 14:
                str = "SET_UP_CARRIER";
                break;
            case 15:
                str = "SET_UP_RESELLER_CONCIERGE";
                break;
            case 16:
                str = "FINISH_SET_UP_RESELLER_CONCIERGE";
                break;
            case 17:
                str = "SET_UP_OLIVE_FLOW";
                break;
            default:
                str = "ROOM_ASSIGNMENT";
                break;
        }
        parcel.writeString(str);
    }
}
