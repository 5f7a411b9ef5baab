/*
 * Four event streams that NavHostActivity and NavFragment observe through one activity-scoped
 * instance.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

/** Navigation events ViewModel. */
public final class NavViewModel extends ViewModel {

  public final LiveEvent navigateEvents = new LiveEvent();
  public final LiveEvent backEvents = new LiveEvent();
  public final LiveEvent resetEvents = new LiveEvent();
  public final LiveEvent startEvents = new LiveEvent();
}
