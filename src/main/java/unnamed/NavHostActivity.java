/*
 * An activity that hosts a top-level navigation flow. On creation it obtains NavViewModel from its
 * own scope, registers one observer per event stream, and builds a NavigationController over the
 * support fragment manager with itself as host. Fragments attached before onCreate finishes are
 * queued and given a NavLifecycleObserver afterwards. Back and forward presses are passed to the
 * controller; unlike NavFragment, onCreate does not start the flow.
 */
package unnamed;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import android.os.Bundle;

import com.google.android.libraries.wifisetup.widget.module.NavLifecycleObserver;

import java.util.ArrayList;
import java.util.List;

/** Activity for hosting fragments. */
public abstract class NavHostActivity extends AppCompatActivity implements NavigationHost {

  private NavViewModel viewModel;
  private NavigationController navigator;
  private final List<Fragment> pendingFragments = new ArrayList<>();
  private boolean created;

  @Override
  public final boolean shouldInterceptBack(NavDestination2 destination) {
    return false;
  }

  @Override
  public final void onInterceptedBack() {}

  /**
   * Final, like shouldInterceptBack, so back always uses the FragmentManager stack here; only the
   * forward hooks shouldHandleCurrent and handleCurrent can be overridden.
   */
  @Override
  public final NavDestination2 getBackDestination(NavDestination2 destination) {
    // If back is "not implemented," use the built-in navigation stack.
    return NaturalBackDestination.NATURAL_BACK;
  }

  @Override
  public boolean shouldHandleCurrent(NavDestination2 destination) {
    return false;
  }

  @Override
  public void handleCurrent(NavDestination2 destination) {}

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ensureNavigator();
    if (savedInstanceState != null) {
      navigator.restoreState(savedInstanceState);
    }

    // Set before draining, so later onAttachFragment calls attach directly instead of queuing.
    created = true;
    for (Fragment fragment : pendingFragments) {
      attachLifecycleObserver(fragment);
    }

    pendingFragments.clear();
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Adds the back stack and current destination to the same bundle that onCreate later passes to
    // restoreState.
    navigator.saveState(outState);
  }

  public final boolean handleBackPress() {
    // Returns false once the controller has no back entries left, telling the caller it may finish
    // the activity.
    return navigator.popBackStack();
  }

  public final boolean handleForwardNavigation() {
    // Returns false when there is no next destination to show.
    return navigator.navigateForward();
  }

  @Override
  public final void onAttachFragment(Fragment fragment) {
    ensureNavigator();
    if (created) {
      attachLifecycleObserver(fragment);
    } else {
      pendingFragments.add(fragment);
    }
  }

  private void ensureNavigator() {
    if (viewModel == null) {
      // The null checks let onCreate and onAttachFragment call this in either order while registering observers
      // only once.
      viewModel = (NavViewModel) new ViewModelProvider(this, new ViewModelFactory4(0)).get(NavViewModel.class);
      // Each observer is tied to this activity's lifecycle, and each stream gets a
      // DestinationObserver of a different type.
      viewModel.navigateEvents.observe(this, new DestinationObserver(4));
      viewModel.resetEvents.observe(this, new DestinationObserver(2));
      viewModel.backEvents.observe(this, new DestinationObserver(3));
      viewModel.startEvents.observe(this, new DestinationObserver(0));
    }

    if (navigator == null) {
      navigator = NightModeSettings.createNavigationController(getSupportFragmentManager(), this);
    }
  }

  private final void attachLifecycleObserver(Fragment fragment) {
    fragment.getLifecycle().addObserver(new NavLifecycleObserver(viewModel, navigator));
  }
}
