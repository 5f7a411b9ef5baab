/*
 * Holds five values taken from a BLE scan and can travel through an Android Parcel. ssidSuffix and
 * wifiBssid are required, while deviceName may be null. Equality and hashCode cover all five
 * fields. writeToParcel writes them in declaration order, so any reader of the parcel has to
 * consume them in that same order.
 */
package unnamed;

import java.util.Objects;
import android.os.Parcel;
import android.os.Parcelable;

public final class BleScanInformation implements Parcelable {

    public final String ssidSuffix;

    public final int capabilities;

    public final String wifiBssid;

    public final int bleBeaconVersion;

    public final String deviceName;

    /**
     * Only the two required strings are checked. The exception message names the offending field.
     * deviceName and both ints are taken as given.
     */
    public BleScanInformation(String ssidSuffix, int capabilities, String wifiBssid,
            int bleBeaconVersion, String deviceName) {
        if (ssidSuffix == null) {
            throw new NullPointerException("ssidSuffix");
        }
        if (wifiBssid == null) {
            throw new NullPointerException("wifiBssid");
        }
        this.ssidSuffix = ssidSuffix;
        this.capabilities = capabilities;
        this.wifiBssid = wifiBssid;
        this.bleBeaconVersion = bleBeaconVersion;
        this.deviceName = deviceName;
    }

    /**
     * Parcelable needs a public static CREATOR. This one is a shared creator class built with 7.
     */
    public static final Parcelable.Creator CREATOR = new ParcelCreator3(
          7);

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written to the parcel.
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof BleScanInformation)) return false;
        BleScanInformation bleScanInformation = (BleScanInformation) obj;
        // Objects.equals lets a null deviceName compare equal to another null.
        if (!Objects.equals(this.ssidSuffix, bleScanInformation.ssidSuffix)) return false;
        if (this.capabilities != bleScanInformation.capabilities) return false;
        if (!Objects.equals(this.wifiBssid, bleScanInformation.wifiBssid)) return false;
        if (this.bleBeaconVersion != bleScanInformation.bleBeaconVersion)
            return false;
        if (!Objects.equals(this.deviceName, bleScanInformation.deviceName)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int prime = 31;
        // The constructor guarantees ssidSuffix and wifiBssid are non-null, so they are hashed
        // without checks. A null deviceName adds 0. Overflow from the repeated multiply by 31
        // wraps silently, which hashCode allows.
        int result = ssidSuffix.hashCode();
        result = prime * result + capabilities;
        result = prime * result + wifiBssid.hashCode();
        result = prime * result + bleBeaconVersion;
        result = prime * result + (deviceName == null ? 0 : deviceName.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "BleScanInformation(ssidSuffix=" + this.ssidSuffix
                + ", capabilities=" + this.capabilities + ", wifiBssid="
                + this.wifiBssid + ", bleBeaconVersion=" + this.bleBeaconVersion
                + ", deviceName=" + this.deviceName + ")";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the wire format of the parcel. Reordering these lines breaks reading
        // back.
        dest.writeString(this.ssidSuffix);
        dest.writeInt(this.capabilities);
        dest.writeString(this.wifiBssid);
        dest.writeInt(this.bleBeaconVersion);
        dest.writeString(this.deviceName);
    }
}
