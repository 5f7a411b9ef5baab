/*
 * Restores parcelables for Android's Parcel mechanism. Each instance is fixed to one kind when it
 * is built, and both createFromParcel and newArray switch on that kind, so a type's CREATOR must
 * be built with the kind whose branch builds that type. Several branches hand the parcel to the
 * type's own constructor. The others read the fields here, in the writer's order, and then call a
 * plain constructor. Any kind without a branch throws IllegalArgumentException from both methods.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Optional;

/**
 * One creator for several parcelable types; kind picks the type, and each branch reads the fields
 * in the order that type's writeToParcel writes them.
 */
public final class ParcelCreator3 implements Parcelable.Creator {
    /**
     * Set once per CREATOR and never changed; it selects the branch in both methods below.
     */
    private final int kind;

    public ParcelCreator3(int kind) {
        this.kind = kind;
    }

    /** A value written by NightModeSettings.writeOptional: null stands for an empty Optional. */
    private static Optional readOptional(Parcel parcel) {
        // Reads one value of any type that Parcel.readValue supports; a null that was written
        // comes back as null and so becomes Optional.empty().
        return Optional.ofNullable(parcel.readValue(ParcelCreator3.class.getClassLoader()));
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (kind) {
            case 6:
                return new SetupExtension(parcel);
            // The fields go into locals first so the read order is fixed: ssidSuffix,
            // capabilities, wifiBssid, bleBeaconVersion, deviceName. BleScanInformation's
            // writeToParcel must write them in that same order.
            case 7: {
                String ssidSuffix = parcel.readString();
                int capabilities = parcel.readInt();
                String wifiBssid = parcel.readString();
                int bleBeaconVersion = parcel.readInt();
                String deviceName = parcel.readString();
                return new BleScanInformation(ssidSuffix, capabilities, wifiBssid, bleBeaconVersion, deviceName);
            }
            case 8:
                return new Endpoint2(parcel);
            case 9:
                // Java evaluates arguments left to right, so the nineteen reads fill the
                // constructor's parameters in parameter order; reordering the parameters changes
                // which field gets which value.
                return new AccessibilitySettingsParcel(readOptional(parcel), readOptional(parcel), readOptional(parcel),
                    readOptional(parcel), readOptional(parcel), readOptional(parcel), readOptional(parcel),
                    readOptional(parcel), readOptional(parcel), readOptional(parcel), readOptional(parcel),
                    readOptional(parcel), readOptional(parcel), readOptional(parcel), readOptional(parcel),
                    readOptional(parcel), readOptional(parcel), readOptional(parcel), readOptional(parcel));
            case 10:
                return new SmallAccessibilitySettings(readOptional(parcel), readOptional(parcel), readOptional(parcel),
                    readOptional(parcel), readOptional(parcel), readOptional(parcel), readOptional(parcel));
            case 11:
                return new BinaryPayload(parcel);
            case 12:
                return new ScreenRegion(parcel);
            case 13:
                return new TitledName(parcel);
            case 14:
                return new TimeZoneEntry(parcel);
            case 17: {
                // Enums travel as their names. valueOf throws IllegalArgumentException for a name
                // with no matching constant, and NullPointerException if a null was written.
                DisplayTheme theme = DisplayTheme.valueOf(parcel.readString());
                AutoNightModeType autoThemeOption = AutoNightModeType.valueOf(parcel.readString());
                return new DisplayThemeSettings(theme, autoThemeOption);
            }
            case 18:
                return new DeviceSettings(parcel);
            case 19:
                return new ScheduleWindow(parcel);
            case 20: {
                String server = parcel.readString();
                String bypassList = parcel.readString();
                return new ProxySettings(server, bypassList);
            }
            default:
                throw new IllegalArgumentException("No parcelable of kind " + kind);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        // Must cover the same kinds as createFromParcel and give an array of the same type, so a
        // typed array of that kind comes back with the right element type.
        switch (kind) {
            case 6:
                return new SetupExtension[size];
            case 7:
                return new BleScanInformation[size];
            case 8:
                return new Endpoint2[size];
            case 9:
                return new AccessibilitySettingsParcel[size];
            case 10:
                return new SmallAccessibilitySettings[size];
            case 11:
                return new BinaryPayload[size];
            case 12:
                return new ScreenRegion[size];
            case 13:
                return new TitledName[size];
            case 14:
                return new TimeZoneEntry[size];
            case 17:
                return new DisplayThemeSettings[size];
            case 18:
                return new DeviceSettings[size];
            case 19:
                return new ScheduleWindow[size];
            case 20:
                return new ProxySettings[size];
            default:
                throw new IllegalArgumentException("No parcelable of kind " + kind);
        }
    }
}
