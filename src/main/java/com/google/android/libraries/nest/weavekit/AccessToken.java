/*
 * Holds an access token as raw bytes, built from Base64 text or a byte array, compared by content
 * and sent through a Parcel. A byte array passed in is copied, and every read returns a copy, so
 * no caller can change the stored token.
 */
package com.google.android.libraries.nest.weavekit;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

import java.util.Arrays;
import java.util.Objects;

import unnamed.ParcelCreator2;

public final class AccessToken implements Parcelable {
    private final byte[] tokenBytes;

    public AccessToken(String encoded) {
        Objects.requireNonNull(encoded);
        // Base64.decode throws IllegalArgumentException when the text is not valid Base64.
        tokenBytes = Base64.decode(encoded, Base64.DEFAULT);
    }

    public AccessToken(byte[] token) {
        Objects.requireNonNull(token);
        tokenBytes = Arrays.copyOf(token, token.length);
    }

    public byte[] getTokenBytes() {
        return Arrays.copyOf(tokenBytes, tokenBytes.length);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        AccessToken that = (AccessToken) o;

        return Arrays.equals(tokenBytes, that.tokenBytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(tokenBytes);
    }

    @Override
    public String toString() {
        // DEFAULT flags wrap the output, so the returned text ends with a line break.
        return Base64.encodeToString(tokenBytes, Base64.DEFAULT);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(tokenBytes);
    }

    public static final Parcelable.Creator CREATOR = new ParcelCreator2(0);
}
