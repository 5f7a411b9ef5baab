/*
 * A single-constant destination that NavigationController.popBackStack recognises by equality as
 * the signal to hand back navigation to the FragmentManager's own stack.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** Destination that selects the built-in back navigation. */
public enum NaturalBackDestination implements NavDestination2 {
  NATURAL_BACK;

    private final int value = Integer.MIN_VALUE;

  public static NaturalBackDestination fromName(String name) {
      return Enum.valueOf(NaturalBackDestination.class, name);
  }

  public static final Parcelable.Creator CREATOR = new ParcelableCreatorFactory(4);

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the name is written; fromName turns a name back into the constant via Enum.valueOf,
        // which throws IllegalArgumentException on an unknown name.
        dest.writeString(name());
    }

  @Override
  public int getId() {
    return value;
  }

  @Override
  public boolean isAddToBackStack() {
    return false;
  }

    @Override
    public int describeContents() {
        return 0;
    }
}
