/*
 * Parcelable snapshot of a device for log collection. It is built either from a DeviceInfo, with
 * derived fields, or from a BootstrapHomeDevice, with most fields null. writeToParcel and the
 * Parcel constructor must use the same field order and encodings, so CastLogMetadata instances can
 * cross Intents and saved state.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

// Parcelable metadata describing a device whose logs are collected.
public final class CastLogMetadata implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreators(6);

    public final boolean isRecording;
    public final String deviceId;
    public final String deviceName;

    public final String description;
    public final String firmwareVersion;
    public final String serialNumber;
    public final String model;
    private final String key;
    public final Integer port;
    public final DeviceType2 status;
    public final BuildChannel reason;
    public final boolean isEnabled;

    /**
     * Not final: the constructors assign it after the initial null.
     */
    public String token;

    public CastLogMetadata(DeviceInfo device) {
        token = null;
        this.key = device.getId();
        this.deviceId = device.deviceId;
        // deviceName receives the device's IP address.
        this.deviceName = device.ipAddress;
        // A token is generated only when the device has a non-empty auth token; the auth token
        // itself is not stored.
        if (!TextUtils.isEmpty(device.authToken)) {
            this.token = TokenGenerator.generate();
        }
        // Example: version 9 with no auth token gives false, and version 12 gives true whatever
        // the token.
        this.isEnabled = !TextUtils.isEmpty(token) || device.version >= 10;
        this.model = device.model;
        // An empty or null description falls back to the device type's display name.
        this.description = !TextUtils.isEmpty(device.description) ? device.description : device.getDeviceType().displayName;
        this.serialNumber = device.serialNumber;
        this.firmwareVersion = device.firmwareVersion;
        Boolean resetFlag = device.portSupported;
        // An explicit portSupported flag wins; when it is null, the presence of portInfo decides.
        // port stays null when unsupported.
        boolean isResetSupported = (resetFlag != null ? resetFlag.booleanValue() : device.portInfo != null);
        this.port = isResetSupported ? Integer.valueOf(device.port) : null;
        this.isRecording = device.recording;
        this.status = device.getDeviceType();
        this.reason = device.buildChannel;
    }

    /**
     * Bootstrap devices give only id, address, token and type; isEnabled is false and reason is
     * NOT_SUPPORTED.
     */
    public CastLogMetadata(BootstrapHomeDevice device) {
        token = null;
        this.key = device.id;
        this.deviceId = null;
        this.deviceName = device.ipAddress;
        this.token = device.latitude;
        this.isEnabled = false;
        this.firmwareVersion = null;
        this.serialNumber = null;
        this.description = null;
        this.port = null;
        this.model = null;
        this.isRecording = false;
        this.status = device.castDeviceType;
        this.reason = BuildChannel.NOT_SUPPORTED;
    }

    /**
     * Reads must follow writeToParcel's order exactly; any mismatch shifts every later field.
     */
    public CastLogMetadata(Parcel parcel) {
        token = null;
        key = (String)parcel.readValue(null);
        deviceId = (String)parcel.readValue(null);
        deviceName = (String)parcel.readValue(null);
        token = (String)parcel.readValue(null);
        // Booleans travel as ints: nonzero means true.
        isEnabled = parcel.readInt() != 0;
        model = (String)parcel.readValue(null);
        description = (String)parcel.readValue(null);
        serialNumber = (String)parcel.readValue(null);
        firmwareVersion = (String)parcel.readValue(null);
        port = (Integer)parcel.readValue(null);
        isRecording = parcel.readInt() != 0;
        status = (DeviceType2)parcel.readSerializable();
        reason = (BuildChannel)parcel.readSerializable();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Parcel.writeValue accepts null, so the nullable String and Integer fields round-trip as
     * null.
     */
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(key);
        dest.writeValue(deviceId);
        dest.writeValue(deviceName);
        dest.writeValue(token);
        dest.writeInt(isEnabled ? 1 : 0);
        dest.writeValue(model);
        dest.writeValue(description);
        dest.writeValue(serialNumber);
        dest.writeValue(firmwareVersion);
        dest.writeValue(port);
        dest.writeInt(isRecording ? 1 : 0);
        dest.writeSerializable(status);
        dest.writeSerializable(reason);
    }
}
