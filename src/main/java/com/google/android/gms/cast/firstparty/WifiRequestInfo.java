/*
 * Describes a Wi-Fi network by SSID, passphrase and key-management code so it can pass through a
 * Parcel, be compared by value and be shown as text. The fields go to the parcel under ids 2 to 4,
 * and equals and hashCode cover the same three fields.
 */
package com.google.android.gms.cast.firstparty;

import android.net.wifi.WifiConfiguration;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;
import java.util.Locale;

import unnamed.CastUtils;
import unnamed.IndexedCreator;
import unnamed.Preconditions;

public class WifiRequestInfo extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new IndexedCreator(20);
    public final String passphrase;
    public final String ssid;
    public int keyManagement;

    public WifiRequestInfo(String ssid, String passphrase, int keyManagement) {
        this.ssid = ssid;
        this.passphrase = passphrase;
        this.keyManagement = keyManagement;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.ssid, this.passphrase, Integer.valueOf(this.keyManagement)});
    }

    @Override
    public final String toString() {
        // The key-management code is turned into its name by indexing
        // WifiConfiguration.KeyMgmt.strings; a negative or too-large value throws
        // ArrayIndexOutOfBoundsException here, even though the constructor accepts any int.
        return String.format(Locale.ROOT, "%s - %s - %s", new Object[]{this.ssid, this.passphrase, WifiConfiguration.KeyMgmt.strings[this.keyManagement]});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = Preconditions.beginObjectHeader(parcel);
        Preconditions.writeString(parcel, 2, this.ssid);
        Preconditions.writeString(parcel, 3, this.passphrase);
        Preconditions.writeInt(parcel, 4, this.keyManagement);
        Preconditions.finishObjectHeader(parcel, header);
    }
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WifiRequestInfo)) {
            return false;
        }
        WifiRequestInfo wifiRequestInfo = (WifiRequestInfo) obj;
        // keyManagement is compared as a plain int, while the two strings go through
        // CastUtils.objectsEqual.
        if (CastUtils.objectsEqual(this.ssid, wifiRequestInfo.ssid) && CastUtils.objectsEqual(this.passphrase, wifiRequestInfo.passphrase) && this.keyManagement == wifiRequestInfo.keyManagement) {
            return true;
        }
        return false;
    }
}
