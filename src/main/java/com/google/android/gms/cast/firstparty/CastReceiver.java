/*
 * Bundles a device certificate, a chain of intermediate certificates, a message and its signature.
 * It renders them as text, writes them to a Parcel under ids 2 to 5 and compares them by value.
 * The array constructor normalizes its input and hands off to the list constructor, which only
 * stores fields, so the emptiness checks run only on the array path.
 */
package com.google.android.gms.cast.firstparty;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import unnamed.CastUtils;
import unnamed.IndexedCreator;
import unnamed.Preconditions;

public class CastReceiver extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new IndexedCreator(19);
    /**
     * Can be null only when built through the list constructor; the array constructor always
     * supplies a list.
     */
    private final List intermediateCerts;
    public final String deviceCert;
    public final String message;
    public final String signature;

    public CastReceiver(String deviceCert, String[] intermediateCerts, String message, String signature) {
        // A null array becomes an empty, modifiable ArrayList; a non-null array becomes the
        // fixed-size Arrays.asList view, which stays backed by the caller's array.
        this(deviceCert, intermediateCerts == null ? new ArrayList() : Arrays.asList(intermediateCerts), message, signature);
        // These checks run after the fields are already set, because Java requires the delegating
        // this(...) call to come first in a constructor.
        Preconditions.checkNotEmpty(deviceCert, "The device cert cannot be empty");
        Preconditions.checkNotEmpty(message, "The message cannot be empty");
        Preconditions.checkNotEmpty(signature, "The signature cannot be empty");
    }

    public CastReceiver(String deviceCert, List intermediateCerts, String message, String signature) {
        this.deviceCert = deviceCert;
        this.intermediateCerts = intermediateCerts;
        this.message = message;
        this.signature = signature;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.deviceCert, this.intermediateCerts, this.message, this.signature});
    }

    @Override
    public final String toString() {
        // The intermediate list is joined with commas, or shown as NULL when absent; an empty list
        // prints nothing after the ICA label.
        return String.format(Locale.ROOT, "Device Cert: %s\n\tMessage: %s\n\tSignature: %s\n\t ICA:%s", new Object[]{this.deviceCert, this.message, this.signature, this.intermediateCerts == null ? "NULL" : TextUtils.join(",", this.intermediateCerts)});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = Preconditions.beginObjectHeader(parcel);
        Preconditions.writeString(parcel, 2, this.deviceCert);
        // The certificates are copied into a fresh ArrayList, so the written list does not depend
        // on which constructor built the list. A null list leaves the field out.
        Preconditions.writeStringList(parcel, 3, this.intermediateCerts == null ? null : new ArrayList(this.intermediateCerts));
        Preconditions.writeString(parcel, 4, this.message);
        Preconditions.writeString(parcel, 5, this.signature);
        Preconditions.finishObjectHeader(parcel, header);
    }
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CastReceiver)) {
            return false;
        }
        CastReceiver castReceiver = (CastReceiver) obj;
        if (CastUtils.objectsEqual(this.deviceCert, castReceiver.deviceCert) && CastUtils.objectsEqual(this.intermediateCerts, castReceiver.intermediateCerts) && CastUtils.objectsEqual(this.message, castReceiver.message) && CastUtils.objectsEqual(this.signature, castReceiver.signature)) {
            return true;
        }
        return false;
    }
}
