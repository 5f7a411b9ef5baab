/*
 * Holds a country code, a device location and a set of supported country codes, which defaults to
 * just the country code, and parcels them. The set is written as a count followed by each code,
 * and read back in the same order.
 */
package com.google.android.libraries.nest.weavekit

import android.os.Parcel
import android.os.Parcelable
import java.util.LinkedHashSet

/** Configuration related to wireless connectivity of devices. */
public data class WirelessConfig @JvmOverloads constructor(
  val countryCode: String,
  val location: Location,
  val supportedCountryCodes: Set<String> = setOf(countryCode)
) : Parcelable {

  /**
   * Location of the device.
   */
  public enum class Location {
    UNKNOWN,
    UNSPECIFIED,
    INDOOR,
    OUTDOOR
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(countryCode)
    // The location is stored by its constant name, so renaming a constant makes valueOf throw
    // IllegalArgumentException when reading an older parcel.
    out.writeString(location.name)
    out.writeInt(supportedCountryCodes.size)
    for (code in supportedCountryCodes) {
      out.writeString(code)
    }
  }

  public companion object {
    @JvmField
    public val CREATOR: Parcelable.Creator<WirelessConfig> =
      object : Parcelable.Creator<WirelessConfig> {
        override fun createFromParcel(parcel: Parcel): WirelessConfig {
          // The !! cannot fail for data written by writeToParcel, because countryCode is non-null.
          val countryCode = parcel.readString()!!
          val location = Location.valueOf(parcel.readString()!!)
          val countryCodeCount = parcel.readInt()
          // The LinkedHashSet is sized to the count and keeps the written order, so a count of 2
          // followed by "US" and "CA" restores the set in that order.
          val supportedCountryCodes = LinkedHashSet<String>(countryCodeCount)
          for (i in 0 until countryCodeCount) {
            supportedCountryCodes.add(parcel.readString()!!)
          }
          return WirelessConfig(countryCode, location, supportedCountryCodes)
        }

        override fun newArray(size: Int): Array<WirelessConfig?> {
          return arrayOfNulls(size)
        }
      }
  }
}
