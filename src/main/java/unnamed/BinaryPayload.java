/*
 * Parcelable holder of a labelled byte array with its MIME type. writeToParcel and the Parcel
 * constructor must agree on one order: label, MIME type, a length (-1 for a null array), then the
 * bytes. Equality and hashing cover all three fields, comparing the array by content.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class BinaryPayload implements Parcelable {
    public final String label;
    public final String mimeType;
    public final byte[] data;
    public static final Creator CREATOR = new ParcelCreator3(11);

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeValue(label);
        parcel.writeValue(mimeType);
        // The extra length prefix lets the reader tell a null array from an empty one;
        // writeByteArray also writes its own length.
        if (data != null) {
            parcel.writeInt(data.length);
            parcel.writeByteArray(data);
        } else {
            parcel.writeInt(-1);
        }
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public BinaryPayload(Parcel in) {
        label = (String) in.readValue(this.getClass().getClassLoader());
        mimeType = (String) in.readValue(this.getClass().getClassLoader());
        int arraySize = in.readInt();
        // A size of -1 marks a null array
        data = arraySize >= 0 ? new byte[arraySize] : null;
        if (arraySize >= 0) {
            // readByteArray fills the preallocated array and fails if the stored length differs
            // from arraySize.
            in.readByteArray(data);
        }
    }

    public BinaryPayload(String label, String mimeType, byte[] data) {
        this.label = label;
        this.mimeType = mimeType;
        this.data = data;
    }

    @Override
    public final String toString() {
        return label;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || this.getClass() != obj.getClass()) {
            return false;
        }
        BinaryPayload that = (BinaryPayload) obj;
        // label and mimeType must be non-null here and in hashCode; data may be null, and two null
        // arrays count as equal.
        return label.equals(that.label) && mimeType.equals(that.mimeType)
                && java.util.Arrays.equals(data, that.data);
    }

    @Override
    public final int hashCode() {
        int result = label.hashCode();
        result = 31 * result + mimeType.hashCode();
        result = 31 * result + java.util.Arrays.hashCode(data);
        return result;
    }
}
