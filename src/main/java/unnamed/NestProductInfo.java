/*
 * Parcelable value object for a product's descriptor, device id and entry key, plus an optional
 * Wi-Fi SSID and serial number. Equality and hashing cover all five fields. It is rebuilt from a
 * Parcel by ParcelableCreatorFactory kind 0, which must read fields in the same order
 * writeToParcel writes them.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.libraries.nest.weavekit.EntryKey;

public final class NestProductInfo implements Parcelable {
    /**
     * Kind 0 of the shared factory is the branch that rebuilds this class.
     */
    public static final Parcelable.Creator CREATOR = new ParcelableCreatorFactory(0);
    private final NestDescriptor descriptor;
    private final String deviceId;
    public final EntryKey entryKey;
    public final String serialNumber;
    public final String wifiSsid;

    public NestProductInfo(NestDescriptor nestDescriptor, String str, EntryKey entryKey, String str2, String str3) {
        // These getClass calls throw NullPointerException for a null descriptor, deviceId or
        // entryKey. wifiSsid and serialNumber may be null, and hashCode and toString allow for
        // that.
        nestDescriptor.getClass();
        str.getClass();
        entryKey.getClass();
        this.descriptor = nestDescriptor;
        this.deviceId = str;
        this.entryKey = entryKey;
        this.wifiSsid = str2;
        this.serialNumber = str3;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NestProductInfo)) {
            return false;
        }
        NestProductInfo nestProductInfo = (NestProductInfo) obj;
        // Compares the same five fields that hashCode mixes, so equal objects always hash alike.
        return ObjectUtils.equal(this.descriptor, nestProductInfo.descriptor) && ObjectUtils.equal(this.deviceId, nestProductInfo.deviceId) && ObjectUtils.equal(this.entryKey, nestProductInfo.entryKey) && ObjectUtils.equal(this.wifiSsid, nestProductInfo.wifiSsid) && ObjectUtils.equal(this.serialNumber, nestProductInfo.serialNumber);
    }

    public final int hashCode() {
        int hashCode = ((((this.descriptor.hashCode() * 31) + this.deviceId.hashCode()) * 31) + this.entryKey.hashCode()) * 31;
        String str = this.wifiSsid;
        // A null optional field adds 0, so two objects with null SSIDs hash the same.
        int hashCode2 = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.serialNumber;
        return hashCode2 + (str2 != null ? str2.hashCode() : 0);
    }

    public final String toString() {
        String valueOf = String.valueOf(this.descriptor);
        String str = this.deviceId;
        String valueOf2 = String.valueOf(this.entryKey);
        String str2 = this.wifiSsid;
        String str3 = this.serialNumber;
        // Only an initial capacity hint, and the builder grows if it is short. String.valueOf
        // counts a null field as four characters, the length of "null" that append writes.
        StringBuilder sb = new StringBuilder(valueOf.length() + 93 + String.valueOf(str).length() + String.valueOf(valueOf2).length() + String.valueOf(str2).length() + String.valueOf(str3).length());
        sb.append("NestProductInfo(descriptor=");
        sb.append(valueOf);
        sb.append(", deviceId=");
        sb.append(str);
        sb.append(", entryKey=");
        sb.append(valueOf2);
        sb.append(", wifiSsid=");
        sb.append(str2);
        sb.append(", serialNumber=");
        sb.append(str3);
        sb.append(")");
        return sb.toString();
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.getClass();
        // The order is descriptor, deviceId, entryKey, wifiSsid, serialNumber, and the factory's
        // kind 0 reads them back in exactly that order.
        parcel.writeParcelable(this.descriptor, i);
        parcel.writeString(this.deviceId);
        parcel.writeParcelable(this.entryKey, i);
        parcel.writeString(this.wifiSsid);
        parcel.writeString(this.serialNumber);
    }
}
