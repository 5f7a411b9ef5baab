/*
 * Two navigation destinations where setup can begin, with ids 0 and 1; each one is added to the
 * back stack.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Defines the setup entry points.
 */
public enum SetupEntryPoint implements NavDestination2 {
    INITIAL_SCAN(0),
    SETUP_MODULE(1);

    SetupEntryPoint(int id) {
        this.id = id;
    }

    public static SetupEntryPoint fromName(String name) {
        return Enum.valueOf(SetupEntryPoint.class, name);
    }

    @Override
    public final int getId() {
        return id;
    }

    @Override
    public final boolean isAddToBackStack() {
        return true;
    }

    private final int id;
    public static final Parcelable.Creator CREATOR = new ParcelCreators(2);

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Only the constant's name is written. fromName maps it back through Enum.valueOf, which
        // throws IllegalArgumentException for an unknown name.
        dest.writeString(name());
    }
}
