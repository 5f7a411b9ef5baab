/*
 * Holds one hub-listed device as an immutable DisplayConfig whose accessors hand the fields out
 * through the inherited slots, wrapping nullable fields in Optional and leaving the unused slots
 * empty. It moves between components as a Parcelable: writeToParcel writes the seven fields in a
 * fixed order, and CREATOR reads them back in that same order, turning the enum names back into a
 * DeviceType through DeviceType.fromName and a ScanMethod through ScanMethod.valueOf.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Optional;

/**
 * A smart-home device that a hub (BootstrapHomeDevice) sees and can set up, as the hub lists it:
 * its id (the name the flow keys it by), the agent that serves it (description), the name it
 * shows (endTime, the picker's row text, and luxThreshold, the set-up page's title), its
 * DeviceType (timeout), the radio it is reached by (scaleLevel, a ScanMethod) and its MAC address.
 * Hubs list version 1 devices.
 */
final class BootstrapDevice extends DisplayConfig {
    /**
     * Taken from bootstrap_device_id; the repository matches a pending setup status to this device
     * by it, through getName.
     */
    private final String id;
    private final int version;
    private final String agentId;
    private final String displayName;
    private final DeviceType type;
    private final ScanMethod radio;
    private final String macAddress;

    BootstrapDevice(String id, int version, String agentId, String displayName, DeviceType type,
            ScanMethod radio, String macAddress) {
        this.id = id;
        this.version = version;
        this.agentId = agentId;
        this.displayName = displayName;
        this.type = type;
        this.radio = radio;
        this.macAddress = macAddress;
    }

    @Override
    public String getName() {
        return id;
    }

    @Override
    public int getVersion() {
        return version;
    }

    @Override
    public String getDescription() {
        return agentId;
    }

    @Override
    public Optional getStartTime() {
        return Optional.empty();
    }

    /**
     * The end-time and lux-threshold slots both carry the display name, so a null name leaves both
     * empty.
     */
    @Override
    public Optional getEndTime() {
        return Optional.ofNullable(displayName);
    }

    @Override
    public Optional getLuxThreshold() {
        return Optional.ofNullable(displayName);
    }

    /**
     * The repository's type filter reads the DeviceType from this slot.
     */
    @Override
    public Optional getTimeout() {
        return Optional.ofNullable(type);
    }

    @Override
    public Optional getBrightnessLevel() {
        return Optional.empty();
    }

    @Override
    public Optional getContrastLevel() {
        return Optional.empty();
    }

    @Override
    public Optional getScaleLevel() {
        return Optional.ofNullable(radio);
    }

    @Override
    public Optional getAnimationSpeed() {
        return Optional.empty();
    }

    @Override
    public Optional getDeviceKey() {
        return Optional.empty();
    }

    @Override
    public Optional getSessionId() {
        return Optional.empty();
    }

    @Override
    public String getMacAddress() {
        return macAddress;
    }

    @Override
    public Optional getColorMode() {
        return Optional.empty();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(id);
        parcel.writeInt(version);
        parcel.writeString(agentId);
        parcel.writeString(displayName);
        // Enums are written by name, and a missing enum as a null string, so that createFromParcel
        // can tell the two apart.
        parcel.writeString(type == null ? null : type.name());
        parcel.writeString(radio == null ? null : radio.name());
        // createFromParcel reads the MAC address inline as the last constructor argument, so a new
        // field has to sit at the same position in both methods, or every later read shifts.
        parcel.writeString(macAddress);
    }

    public static final Parcelable.Creator<BootstrapDevice> CREATOR = new Parcelable.Creator<BootstrapDevice>() {
        @Override
        public BootstrapDevice createFromParcel(Parcel parcel) {
            String id = parcel.readString();
            int version = parcel.readInt();
            String agentId = parcel.readString();
            String displayName = parcel.readString();
            // Kept as strings and converted only when non-null, because an enum's valueOf throws
            // on null.
            String type = parcel.readString();
            String radio = parcel.readString();
            // Java evaluates the arguments left to right, so the trailing readString runs after
            // the type and radio reads, matching the write order.
            return new BootstrapDevice(id, version, agentId, displayName,
                    type == null ? null : DeviceType.fromName(type), radio == null ? null : ScanMethod.valueOf(radio),
                    parcel.readString());
        }

        @Override
        public BootstrapDevice[] newArray(int size) {
            return new BootstrapDevice[size];
        }
    };
}
