/*
 * Holds a Weave device's vendor and product codes as an immutable value that compares by both
 * codes. It travels in a Parcel as two ints, vendor first.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** Which product a Weave device is: its vendor code and product code. */
public final class NestDescriptor implements Parcelable {
    /**
     * Reads in the same order writeToParcel writes, vendor then product. Changing one order
     * without the other would swap the two codes.
     */
    public static final Parcelable.Creator<NestDescriptor> CREATOR = new Parcelable.Creator<NestDescriptor>() {
        @Override
        public NestDescriptor createFromParcel(Parcel in) {
            return new NestDescriptor(in.readInt(), in.readInt());
        }

        @Override
        public NestDescriptor[] newArray(int size) {
            return new NestDescriptor[size];
        }
    };

    public final int vendorCode;
    public final int productCode;

    private NestDescriptor(int vendorCode, int productCode) {
        this.vendorCode = vendorCode;
        this.productCode = productCode;
    }

    /**
     * Besides CREATOR, this is the only way to build one, because the constructor is private.
     */
    public static NestDescriptor of(int vendorCode, int productCode) {
        return new NestDescriptor(vendorCode, productCode);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NestDescriptor)) {
            return false;
        }
        NestDescriptor that = (NestDescriptor) other;
        return vendorCode == that.vendorCode && productCode == that.productCode;
    }

    @Override
    public int hashCode() {
        // For vendorCode 2 and productCode 5 this gives 67. Equal descriptors always get equal
        // hashes, and an overflow simply wraps.
        return vendorCode * 31 + productCode;
    }

    @Override
    public String toString() {
        return "NestDescriptor(vendorCode=" + vendorCode + ", productCode=" + productCode + ")";
    }

    @Override
    public int describeContents() {
        // Only two ints are written and no file descriptors, so there are no content flags.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(vendorCode);
        parcel.writeInt(productCode);
    }
}
