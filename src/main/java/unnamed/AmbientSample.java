package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A Wi-Fi network the device saw in its scan or the user entered: its name, security and signal,
 * and the password chosen for it.
 */
public final class AmbientSample implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ParcelableCreatorFactory(2);

    public String ssid;
    public String bssid;
    /** The WPA authentication the network uses; it tells whether a password is needed. */
    public ErrorReason security = ErrorReason.UNKNOWN;
    public WpaCipher cipher = WpaCipher.UNKNOWN;
    public int wpaId;
    /** Signal strength in dBm; 0 when unknown. */
    public int signalLevel;
    public boolean fiveGhz;
    public boolean twoGhz;
    public String password;
    /** The password fetched from the phone's saved networks, still encrypted. */
    public String retrievedPassword;
    public boolean hasSavedPassword;
    public boolean manuallyAdded;

    public AmbientSample() {
    }

    public AmbientSample(Parcel parcel) {
        this.ssid = parcel.readString();
        this.bssid = parcel.readString();
        this.security = ErrorReason.values()[parcel.readInt()];
        this.cipher = WpaCipher.values()[parcel.readInt()];
        this.wpaId = parcel.readInt();
        this.signalLevel = parcel.readInt();
        this.fiveGhz = parcel.readInt() != 0;
        this.twoGhz = parcel.readInt() != 0;
        this.password = parcel.readString();
        this.retrievedPassword = parcel.readString();
        this.hasSavedPassword = parcel.readInt() != 0;
        this.manuallyAdded = parcel.readInt() != 0;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(ssid);
        parcel.writeString(bssid);
        parcel.writeInt(security.ordinal());
        parcel.writeInt(cipher.ordinal());
        parcel.writeInt(wpaId);
        parcel.writeInt(signalLevel);
        parcel.writeInt(fiveGhz ? 1 : 0);
        parcel.writeInt(twoGhz ? 1 : 0);
        parcel.writeString(password);
        parcel.writeString(retrievedPassword);
        parcel.writeInt(hasSavedPassword ? 1 : 0);
        parcel.writeInt(manuallyAdded ? 1 : 0);
    }
}
