/*
 * Creates saved view states while the platform restores a Parcel, with the state class chosen by
 * the kind fixed at construction; only kind 1 is handled, and any other kind throws from both
 * createFromParcel and newArray.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** Parcel creator of saved view states; the kind names the state class (1: NavSavedState). */
public final class StateCreatorFactory implements Parcelable.ClassLoaderCreator {
    private final int kind;

    public StateCreatorFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel in, ClassLoader loader) {
        switch (kind) {
            case 1:
                return new NavSavedState(in, loader);
            default:
                throw new IllegalStateException("Unknown saved-state kind " + kind);
        }
    }

    @Override
    public final Object createFromParcel(Parcel in) {
        // Without a class loader, the state is built with null in its place.
        return createFromParcel(in, null);
    }

    @Override
    public final Object[] newArray(int size) {
        switch (kind) {
            case 1:
                return new NavSavedState[size];
            default:
                throw new IllegalStateException("Unknown saved-state kind " + kind);
        }
    }
}
