package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creator of the parcelables that wrap one Bundle, chosen by kind; kind 1 makes BundleHolder,
 * with the class loader given for the bundle's values.
 */
final class BundleCreator implements Parcelable.ClassLoaderCreator {
    private final int kind;

    BundleCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel, ClassLoader classLoader) {
        return new BundleHolder(parcel, classLoader);
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new BundleHolder(parcel, null);
    }

    @Override
    public final Object[] newArray(int size) {
        return new BundleHolder[size];
    }
}
