/*
 * Holds a major and minor pairing compatibility version and parcels them as two ints.
 */
package com.google.android.libraries.nest.weavekit

import android.os.Parcel
import android.os.Parcelable

/**
 * Pairing compatibility version.
 */
data class PairingCompatibilityVersion(
  /** Return the major PCV version.  */
  val major: Int,

  /** Return the minor PCV version.  */
  val minor: Int,
) : Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // Writes major then minor, so version 2.1 becomes the ints 2 and then 1.
    dest.writeInt(major)
    dest.writeInt(minor)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<PairingCompatibilityVersion> =
      object : Parcelable.Creator<PairingCompatibilityVersion> {
        override fun createFromParcel(source: Parcel): PairingCompatibilityVersion {
          // Kotlin evaluates arguments left to right, so the first readInt fills major and the
          // second fills minor.
          return PairingCompatibilityVersion(source.readInt(), source.readInt())
        }

        override fun newArray(size: Int): Array<PairingCompatibilityVersion?> {
          return arrayOfNulls(size)
        }
      }
  }
}
