/*
 * Holds one home device's addresses, ports, version and device details as an immutable Parcelable
 * value. Identity rests only on macAddress and id: equals and hashCode ignore every other field,
 * so two records that differ only in address or ports count as the same device. writeToParcel
 * flattens the fields in a fixed order, and whatever reads them back must follow that order.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

class BootstrapHomeDevice(
    @JvmField val id: String?,
    @JvmField val ipAddress: String,
    @JvmField val webPort: Int,
    @JvmField val webHttpsPort: Int,
    @JvmField val version: Int,
    private val macAddress: String?,
    @JvmField val latitude: String?,
    @JvmField val castDeviceType: DeviceType2?,
    @JvmField val deviceId: String?,
    private val aoghApiVersion: Float,
    private val isSynchronousSetupSupported: Boolean,
    @JvmField val deviceConfig: DeviceInfo?
) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (javaClass != other?.javaClass)
            return false

        val that = other as BootstrapHomeDevice

        // Example: same macAddress and id but a different ipAddress compare equal.
        if (macAddress != that.macAddress)
            return false
        return if (id != that.id) false else true
    }

    override fun hashCode(): Int {
        var result = macAddress?.hashCode() ?: 0
        result = 31 * result + (id?.hashCode() ?: 0)
        return result
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "BootstrapHomeDevice(id=" + id +
                ", ipAddress=" + ipAddress +
                ", webPort=" + webPort +
                ", webHttpsPort=" + webHttpsPort +
                ", version=" + version +
                ", macAddress=" + macAddress +
                ", lat=" + latitude +
                ", castDeviceType=" + castDeviceType +
                ", deviceId=" + deviceId +
                ", aoghApiVersion=" + aoghApiVersion +
                ", isSynchronousSetupSupported=" + isSynchronousSetupSupported +
                ", deviceConfig=" + deviceConfig +
                ")"
    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeString(id)
        parcel.writeString(ipAddress)
        parcel.writeInt(webPort)
        parcel.writeInt(webHttpsPort)
        parcel.writeInt(version)
        parcel.writeString(macAddress)
        parcel.writeString(latitude)
        // A 0 or 1 flag precedes the enum, which is written by name, so a reader can tell a null
        // type apart from a present one.
        if (castDeviceType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(castDeviceType.name)
        }
        parcel.writeString(deviceId)
        parcel.writeFloat(aoghApiVersion)
        // The boolean is written as an int, 1 or 0.
        parcel.writeInt(if (isSynchronousSetupSupported) 1 else 0)
        parcel.writeParcelable(deviceConfig, i)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<*> = ParcelCreators(5)
    }
}
