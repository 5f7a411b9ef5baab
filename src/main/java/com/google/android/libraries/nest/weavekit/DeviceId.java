/*
 * Represents a device by one long ID, where -1 (ANY_DEVICE) means any device, and builds IDs from
 * raw bytes or from hex text. It compares by value and writes only the long to a Parcel.
 */
package com.google.android.libraries.nest.weavekit;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigInteger;
import java.util.Locale;

import unnamed.ParcelCreator2;
import unnamed.Preconditions;

public final class DeviceId implements Parcelable {
    public static final DeviceId ANY_DEVICE = new DeviceId(-1L);

    public final long id;

    public DeviceId(long id) {
        this.id = id;
    }

    public static DeviceId valueOf(byte[] macAddress) {
        byte[] mac = Preconditions.checkNotNull(macAddress, "macAddress");
        long defaultId = ANY_DEVICE.id;

        // Bytes are read as a signed big-endian number and cut to the low 64 bits, so {0x01, 0x02}
        // gives 258 and an empty array gives -1.
        return new DeviceId(mac.length == 0 ? defaultId : new BigInteger(mac).longValue());
    }

    public static DeviceId valueOf(String hexString) {
        Preconditions.checkNotNull(hexString, "hexString");

        // Drops every character that is not a digit or a letter, so "0a:1b" becomes "0A1B";
        // letters past F survive and make parsing fail.
        String cleaned = hexString.toUpperCase(Locale.US).replaceAll("[^0-9A-Z]", "");
        byte[] bytes;

        try {
            // A parse failure, empty text included, falls back to an empty array and so to -1.
            // toByteArray adds a zero sign byte where needed, so "FF" becomes {0x00, 0xFF} and
            // stays 255.
            bytes = new BigInteger(cleaned, 16).toByteArray();
        } catch (NumberFormatException e) {
            bytes = new byte[0];
        }

        return DeviceId.valueOf(bytes);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        DeviceId deviceId = (DeviceId) o;

        return id == deviceId.id;
    }

    @Override
    public int hashCode() {
        return ((int) (id ^ (id >>> 32)));
    }

    @Override
    public String toString() {
        return "DeviceId{" +
                "id=" + id +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
    }

    public static final Parcelable.Creator CREATOR = new ParcelCreator2(4);
}
