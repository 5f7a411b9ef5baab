// Stand-in for the Play services Phenotype API (closed host code): only the members the app calls.
package com.google.android.gms.phenotype;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.MultiTypeParcelableCreator;

/**
 * One server-set flag value as Play services hands it over: the name, one value of the type given
 * by valueType, and where the value is stored. Parcelled in the safe-parcel layout (fields 2 to 9)
 * that MultiTypeParcelableCreator reads back.
 */
public final class Flag implements Parcelable {
    public static final Parcelable.Creator CREATOR = new MultiTypeParcelableCreator(20);

    public final String name;
    public final long longValue;
    public final boolean booleanValue;
    public final double doubleValue;
    public final String stringValue;
    public final byte[] bytesValue;
    public final int valueType;
    public final int storageType;

    public Flag(String name, long longValue, boolean booleanValue, double doubleValue, String stringValue, byte[] bytesValue, int valueType, int storageType) {
        this.name = name;
        this.longValue = longValue;
        this.booleanValue = booleanValue;
        this.doubleValue = doubleValue;
        this.stringValue = stringValue;
        this.bytesValue = bytesValue;
        this.valueType = valueType;
        this.storageType = storageType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = beginField(dest, 20293);
        int field = beginField(dest, 2);
        dest.writeString(this.name);
        endField(dest, field);
        writeFixed(dest, 3, 8);
        dest.writeLong(this.longValue);
        writeFixed(dest, 4, 4);
        dest.writeInt(this.booleanValue ? 1 : 0);
        writeFixed(dest, 5, 8);
        dest.writeDouble(this.doubleValue);
        if (this.stringValue != null) {
            field = beginField(dest, 6);
            dest.writeString(this.stringValue);
            endField(dest, field);
        }
        if (this.bytesValue != null) {
            field = beginField(dest, 7);
            dest.writeByteArray(this.bytesValue);
            endField(dest, field);
        }
        writeFixed(dest, 8, 4);
        dest.writeInt(this.valueType);
        writeFixed(dest, 9, 4);
        dest.writeInt(this.storageType);
        endField(dest, start);
    }

    /** A field header with its size to follow; returns where the field's data starts. */
    private static int beginField(Parcel dest, int id) {
        dest.writeInt(0xFFFF0000 | id);
        dest.writeInt(0);
        return dest.dataPosition();
    }

    private static void endField(Parcel dest, int dataStart) {
        int end = dest.dataPosition();
        dest.setDataPosition(dataStart - 4);
        dest.writeInt(end - dataStart);
        dest.setDataPosition(end);
    }

    private static void writeFixed(Parcel dest, int id, int size) {
        dest.writeInt((size << 16) | id);
    }
}
