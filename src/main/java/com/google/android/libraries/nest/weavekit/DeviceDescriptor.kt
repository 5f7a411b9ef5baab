/*
 * Holds everything known about a paired Weave device and flattens it into an Android Parcel and
 * back. writeToParcel and CREATOR.createFromParcel must handle the fields in exactly the same
 * order, because a Parcel is read back sequentially with no field names. Nullable Long and
 * PairingCompatibilityVersion fields are preceded by an int flag, while strings and the two
 * Parcelable fields are written with calls that already accept null.
 */
package com.google.android.libraries.nest.weavekit

import android.os.Parcel
import android.os.Parcelable
import unnamed.NestDescriptor

/**
 * Device descriptor.
 *
 * <p>All information regarding the currently paired Weave device.
 */
public data class DeviceDescriptor(
  val productDescriptor: NestDescriptor? = null,
  val deviceId: Long? = null,
  val threadMacAddress: String? = null,
  val wifiMacAddress: String? = null,
  val serialNumber: String? = null,
  val softwareVersion: String? = null,
  val pairingCompatibilityVersion: PairingCompatibilityVersion? = null,
  val rendezvousWifiSsid: String? = null,
  val entryKey: EntryKey? = null,
  val fabricId: Long? = null,
) : Parcelable {

  /**
   * Returns 0 because no file descriptors are written into the parcel.
   */
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeParcelable(productDescriptor, flags)
    // Writes 0 for null, or 1 followed by the value, so deviceId 42 becomes the ints 1 and then
    // the long 42.
    if (deviceId == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      out.writeLong(deviceId)
    }
    out.writeString(threadMacAddress)
    out.writeString(wifiMacAddress)
    out.writeString(serialNumber)
    out.writeString(softwareVersion)
    // The version is written inline with its own writeToParcel, so no class name is stored and the
    // reader must call its CREATOR directly after reading the flag.
    if (pairingCompatibilityVersion == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      pairingCompatibilityVersion.writeToParcel(out, flags)
    }
    out.writeString(rendezvousWifiSsid)
    out.writeParcelable(entryKey, flags)
    // Uses the same 0/1 flag scheme as deviceId.
    if (fabricId == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      out.writeLong(fabricId)
    }
  }

  public companion object {
    /** Returns a [DeviceDescriptor_Builder] for [DeviceDescriptor]. */
    @JvmStatic
    public fun newBuilder(): DeviceDescriptor_Builder {
      return DeviceDescriptor_Builder()
    }

    @JvmField
    public val CREATOR: Parcelable.Creator<DeviceDescriptor> =
      object : Parcelable.Creator<DeviceDescriptor> {
        override fun createFromParcel(parcel: Parcel): DeviceDescriptor {
          // Arguments are read in constructor parameter order, which matches the write order
          // above, so a new field must be added at the same position in both places.
          return DeviceDescriptor(
            parcel.readParcelable(DeviceDescriptor::class.java.classLoader),
            if (parcel.readInt() == 0) null else parcel.readLong(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else PairingCompatibilityVersion.CREATOR.createFromParcel(parcel),
            parcel.readString(),
            parcel.readParcelable(DeviceDescriptor::class.java.classLoader),
            if (parcel.readInt() == 0) null else parcel.readLong()
          )
        }

        override fun newArray(size: Int): Array<DeviceDescriptor?> {
          return arrayOfNulls(size)
        }
      }
  }
}
