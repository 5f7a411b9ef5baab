package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * A Bluetooth device bonded to the Cast device, as the device reports it.
 */
public final class BluetoothTarget implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ParcelableCreatorFactory(1);

    public String name;
    public String macAddress;
    public int deviceType;
    public int deviceClass;
    /** When the device was bonded, in milliseconds since the epoch; 0 when unknown. */
    public long bondDate;
    public long lastConnectDate;
    public int expectedProfiles;
    public boolean connected;
    /** The UUIDs of the services the device offers, such as BluetoothAudioProfile.A2DP_SINK. */
    public List<String> serviceUuids = new ArrayList<>();

    public BluetoothTarget() {
    }

    public BluetoothTarget(Parcel parcel) {
        this.name = parcel.readString();
        this.macAddress = parcel.readString();
        this.deviceType = parcel.readInt();
        this.deviceClass = parcel.readInt();
        this.bondDate = parcel.readLong();
        this.lastConnectDate = parcel.readLong();
        this.expectedProfiles = parcel.readInt();
        this.connected = parcel.readInt() != 0;
        parcel.readStringList(this.serviceUuids);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(name);
        parcel.writeString(macAddress);
        parcel.writeInt(deviceType);
        parcel.writeInt(deviceClass);
        parcel.writeLong(bondDate);
        parcel.writeLong(lastConnectDate);
        parcel.writeInt(expectedProfiles);
        parcel.writeInt(connected ? 1 : 0);
        parcel.writeStringList(serviceUuids);
    }
}
