package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A device's setting reply carried through a setup: the network it is to join (name and id), the
 * app device id and address it reports, and a mode with its start and end time.
 */
public final class ConfigData implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ParcelableCreatorFactory(3);

    public String networkName;
    public int networkId;
    public String deviceId;
    public String ipAddress;
    public int mode;
    public long startTime;
    public long endTime;

    public ConfigData() {
    }

    public ConfigData(Parcel parcel) {
        this.networkName = parcel.readString();
        this.networkId = parcel.readInt();
        this.deviceId = parcel.readString();
        this.ipAddress = parcel.readString();
        this.mode = parcel.readInt();
        this.startTime = parcel.readLong();
        this.endTime = parcel.readLong();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(networkName);
        parcel.writeInt(networkId);
        parcel.writeString(deviceId);
        parcel.writeString(ipAddress);
        parcel.writeInt(mode);
        parcel.writeLong(startTime);
        parcel.writeLong(endTime);
    }
}
