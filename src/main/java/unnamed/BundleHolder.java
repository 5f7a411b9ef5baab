/*
 * Wraps a Bundle so it can travel as a Parcelable; writing and reading go through writeBundle and
 * readBundle, and CREATOR rebuilds instances.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class BundleHolder implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }

    public BundleHolder(Parcel in, ClassLoader classLoader) {
        bundle = in.readBundle();
        // The class loader is applied so that later reads of Parcelable values in the bundle can
        // resolve their classes; this step is skipped when either value is null.
        if (classLoader != null && bundle != null) {
            bundle.setClassLoader(classLoader);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeBundle(bundle);
    }

    public final Bundle bundle;

    public BundleHolder(Bundle bundle) {
        this.bundle = bundle;
    }

    public static final Creator CREATOR = new BundleCreator(1);
}
