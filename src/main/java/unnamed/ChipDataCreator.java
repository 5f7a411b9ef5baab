/*
 * Rebuilds a ChipData from a Parcel by reading fields in exactly the order ChipData.writeToParcel
 * writes them. Each name string is mapped back to its 1-based code, and an unknown name throws
 * IllegalArgumentException and stops the read. A content blob that fails to parse is logged and
 * replaced by the default content. The optional device type and page are each preceded by a 0/1
 * presence int.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class ChipDataCreator implements Parcelable.Creator {

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        parcel.getClass();
        String readString = parcel.readString();
        // Preset to 12, so the CHIP_ADD_DEVICES_TO_HOME case needs no assignment of its own.
        int chipType = 12;
        // A null string from the parcel makes this switch throw NullPointerException.
        switch (readString) {
            case "CHIP_UNKNOWN":
                chipType = 1;
                break;
            case "CHIP_TO_SEARCH":
                chipType = 2;
                break;
            case "CHIP_CLOUD_CASTING":
                chipType = 3;
                break;
            case "CHIP_OPEN_CONTENT_IN_PARTNER":
                chipType = 4;
                break;
            case "CHIP_PLAY_TRAILER":
                chipType = 5;
                break;
            case "CHIP_TO_TV_SHOW":
                chipType = 6;
                break;
            case "CHIP_TO_MOVIES":
                chipType = 7;
                break;
            case "CHIP_TO_MUSIC":
                chipType = 8;
                break;
            case "CHIP_SERVER_GENERATED_QUERY":
                chipType = 9;
                break;
            case "CHIP_TO_INSTALL_APP":
                chipType = 10;
                break;
            case "CHIP_TO_LINK_APP":
                chipType = 11;
                break;
            case "CHIP_ADD_DEVICES_TO_HOME":
                break;
            case "CHIP_ADD_DEVICE_TO_HOME":
                chipType = 16;
                break;
            case "CHIP_ADD_DEVICE_TO_ROOM":
                chipType = 17;
                break;
            case "CHIP_STRUCTURE_INVITE_REQUEST":
                chipType = 18;
                break;
            case "CHIP_LINK_ACCOUNTS":
                chipType = 13;
                break;
            case "CHIP_VIEW_HOME":
                chipType = 14;
                break;
            case "CHIP_SYNC_AUDIO":
                chipType = 15;
                break;
            case "CHIP_JOIN_STREAM":
                chipType = 19;
                break;
            case "CHIP_TO_NOW_PLAYING":
                chipType = 20;
                break;
            case "CHIP_STOP_ALL":
                chipType = 21;
                break;
            case "CHIP_PAUSE_ALL":
                chipType = 22;
                break;
            case "CHIP_RESUME_ALL":
                chipType = 23;
                break;
            case "CHIP_CAST_SCREEN":
                chipType = 24;
                break;
            case "CHIP_ENABLE_NEST_CAM":
                chipType = 25;
                break;
            case "CHIP_VIEW_NEST_CAM":
                chipType = 26;
                break;
            case "CHIP_TURN_ON_CAMERA":
                chipType = 27;
                break;
            case "CHIP_TURN_OFF_CAMERA":
                chipType = 28;
                break;
            case "CHIP_RETRY_CAMERA":
                chipType = 29;
                break;
            case "CHIP_GET_SLING_TV_APP":
                chipType = 30;
                break;
            case "CHIP_WATCH_LIVE_TV":
                chipType = 31;
                break;
            case "CHIP_VIEW_LIVE":
                chipType = 32;
                break;
            case "CHIP_END_Q_TIME":
                chipType = 33;
                break;
            case "CHIP_PRESET_MESSAGES":
                chipType = 34;
                break;
            case "CHIP_OPEN_BATTERY_SETTINGS":
                chipType = 35;
                break;
            case "CHIP_OPEN_ATV_REMOTE":
                chipType = 36;
                break;
            // An unrecognized name fails the whole read rather than picking a fallback code.
            default:
                throw new IllegalArgumentException();
        }
        // The smart device type is only written when present.
        int smartDeviceType;
        // A 0 flag means no device type string was written, so the code stays 0 for absent.
        if (parcel.readInt() == 0) {
            smartDeviceType = 0;
        } else {
            switch (parcel.readString()) {
                case "DEVICE_TYPE_UNKNOWN":
                    smartDeviceType = 1;
                    break;
                case "DEVICE_TYPE_LIGHT":
                    smartDeviceType = 2;
                    break;
                case "DEVICE_TYPE_SWITCH":
                    smartDeviceType = 3;
                    break;
                case "DEVICE_TYPE_THERMOSTAT":
                    smartDeviceType = 4;
                    break;
                case "DEVICE_TYPE_CAMERA":
                    smartDeviceType = 5;
                    break;
                case "DEVICE_TYPE_DOORBELL":
                    smartDeviceType = 6;
                    break;
                default:
                    throw new IllegalArgumentException();
            }
        }
        String readString3 = parcel.readString();
        ChipContent chipContent;
        try {
            if (false) {
                throw (InvalidProtoException) null;
            }
            // A null array fails the check below with NullPointerException, which the catch does
            // not handle.
            byte[] createByteArray = parcel.createByteArray();
            createByteArray.getClass();
            chipContent = (ChipContent) ProtoMessageParser.parseFrom(ChipContent.DEFAULT_INSTANCE, createByteArray);
            chipContent.getClass();
        } catch (InvalidProtoException unused) {
            // Parsing failure is logged and the default content is used, so the remaining fields
            // are still read in order.
            DefaultsHolder.defaults.at(LogUtil.FATAL_LEVEL).withLogSite(LogCodes.logSite(681)).log("Failed to parse Chip Content");
            chipContent = ChipContent.DEFAULT_INSTANCE;
            chipContent.getClass();
        }
        // These three ints are drawable, drawableColor and backgroundColor, in the order they were
        // written.
        int readInt = parcel.readInt();
        int readInt2 = parcel.readInt();
        int readInt3 = parcel.readInt();
        Bundle readBundle = parcel.readBundle();
        String readString4 = parcel.readString();
        String readString5 = parcel.readString();
        // The close-icon config reads its own fields from the current position, mirroring how it
        // was written.
        CloseIconConfig closeIconConfig = (CloseIconConfig) CloseIconConfig.CREATOR.createFromParcel(parcel);
        // Preset to 12, which covers SECTION_SYSTEM_CONTROLS without a case body.
        int chipSection = 12;
        switch (parcel.readString()) {
            case "SECTION_UNKNOWN":
                chipSection = 1;
                break;
            case "SECTION_ASSIST":
                chipSection = 2;
                break;
            case "SECTION_BROWSE_MEDIA":
                chipSection = 3;
                break;
            case "SECTION_HOME":
                chipSection = 4;
                break;
            case "SECTION_OOBE":
                chipSection = 5;
                break;
            case "SECTION_SEARCH":
                chipSection = 6;
                break;
            case "SECTION_TODAY_EXTENSION":
                chipSection = 7;
                break;
            case "SECTION_ACCOUNT":
                chipSection = 8;
                break;
            case "SECTION_FEED":
                chipSection = 9;
                break;
            case "SECTION_HISTORY":
                chipSection = 10;
                break;
            case "SECTION_NOTIFICATION":
                chipSection = 11;
                break;
            case "SECTION_SYSTEM_CONTROLS":
                break;
            case "SECTION_IMMERSIVE":
                chipSection = 13;
                break;
            default:
                throw new IllegalArgumentException();
        }
        // A 0 flag means the page was null and no name follows.
        ChipPage chipPage = parcel.readInt() == 0 ? null : ChipPage.fromName(parcel.readString());
        // This int is the text color.
        int readInt4 = parcel.readInt();
        String readString6 = parcel.readString();
        // Preset to 15, which covers SET_UP_RESELLER_CONCIERGE without a case body.
        int homeChipActionType = 15;
        switch (readString6) {
            case "HOME_CHIP_ACTION_TYPE_UNKNOWN":
                homeChipActionType = 1;
                break;
            case "SET_UP_DEVICES":
                homeChipActionType = 2;
                break;
            case "PENDING_INVITE":
                homeChipActionType = 3;
                break;
            case "ADD_HOME_MEMBER":
                homeChipActionType = 4;
                break;
            case "THIRD_PARTY_ACCOUNT_LINKING":
                homeChipActionType = 5;
                break;
            case "ENABLE_NEST_CAM":
                homeChipActionType = 6;
                break;
            case "EXECUTE_SUGGESTION":
                homeChipActionType = 7;
                break;
            case "MEDIA_PROVIDER_ACCOUNT_LINKING":
                homeChipActionType = 8;
                break;
            case "IMPORT_WIFI_NETWORK":
                homeChipActionType = 9;
                break;
            case "SET_UP_CONCIERGE":
                homeChipActionType = 10;
                break;
            case "SET_UP_SHARED_CONTACTS":
                homeChipActionType = 11;
                break;
            case "PHONE_LOCATION_HEALTH_ERROR":
                homeChipActionType = 12;
                break;
            case "SET_UP_DUO":
                homeChipActionType = 13;
                break;
            case "SET_UP_CARRIER":
                homeChipActionType = 14;
                break;
            case "SET_UP_RESELLER_CONCIERGE":
                break;
            case "FINISH_SET_UP_RESELLER_CONCIERGE":
                homeChipActionType = 16;
                break;
            case "SET_UP_OLIVE_FLOW":
                homeChipActionType = 17;
                break;
            case "ROOM_ASSIGNMENT":
                homeChipActionType = 18;
                break;
            default:
                throw new IllegalArgumentException();
        }
        // Arguments follow the ChipData constructor's order, which differs from the parcel order
        // only in naming.
        return new ChipData(chipType, smartDeviceType, readString3, chipContent, readInt, readInt2, readInt3, readBundle, readString4, readString5, closeIconConfig, chipSection, chipPage, readInt4, homeChipActionType);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new ChipData[i];
    }
}
