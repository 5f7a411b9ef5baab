package unnamed;

import android.os.Parcelable;

/**
 * A parcelable navigation destination with an id.
 */
public interface NavDestination2 extends Parcelable {

  /**
   * Back navigation matches destinations by this id alone, not by equals.
   */
  int getId();

  boolean isAddToBackStack();
}
