/*
 * Wraps a non-null string as an immutable, parcelable key whose equality, hash and parcel form all
 * come from that string alone; isValid defers to the Weave device manager's pairing-code check
 * rather than anything being checked at construction.
 */
package com.google.android.libraries.nest.weavekit;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

import nl.Weave.DeviceManager.WeaveDeviceManager;

import unnamed.ParcelCreator2;

public final class EntryKey implements Parcelable {
   public static final Parcelable.Creator CREATOR = new ParcelCreator2(5);
   private final String value;

   public EntryKey(String value) {
      // Null is rejected here with NullPointerException, so every other method can use value
      // without a check.
      this.value = Objects.requireNonNull(value);
   }

   public boolean equals(Object obj) {
      boolean result;
      if(this == obj) {
         result = true;
      } else if(obj != null && this.getClass() == obj.getClass()) {
         EntryKey other = (EntryKey)obj;
         result = this.value.equals(other.value);
      } else {
         result = false;
      }

      return result;
   }

   public int hashCode() {
      return this.value.hashCode();
   }

   public boolean isValid() {
      return WeaveDeviceManager.isValidPairingCode(this.value);
   }

   public String toString() {
      String value = this.value;
      // 18 is the length of the fixed text: 16 for "EntryKey{value='" plus the closing quote and
      // brace.
      StringBuilder builder = new StringBuilder(value.length() + 18);
      builder.append("EntryKey{value=\'");
      builder.append(value);
      builder.append('\'');
      builder.append('}');
      return builder.toString();
   }

   public void writeToParcel(Parcel parcel, int flags) {
      parcel.writeString(this.value);
   }

   public int describeContents() {
      return 0;
   }

   public String getValue() {
      return this.value;
   }
}
