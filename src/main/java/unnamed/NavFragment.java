/*
 * A fragment that runs its own nested navigation flow: it obtains the activity-scoped
 * NavViewModel, builds a NavigationController over its child fragment manager with itself as host,
 * and shows destinations in nav_fragment_container. Child fragments attached before
 * onActivityCreated are queued and get a NavLifecycleObserver once it runs, while later ones get
 * it at once. NavigationController calls popBackStack and navigateForward on the container
 * fragment before acting itself, so the innermost flow handles a request first.
 */
package unnamed;

import com.google.android.apps.wifisetup.R;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.libraries.wifisetup.widget.module.NavLifecycleObserver;

import java.util.ArrayList;
import java.util.List;

/** Fragment for hosting navigation. */
public abstract class NavFragment extends Fragment implements NavigationHost {

  private NavViewModel viewModel;
  private NavigationController navigator;
  /**
   * Fragments that asked for an observer before onActivityCreated finished; attached and cleared once created is
   * set.
   */
  private final List<Fragment> pendingFragments = new ArrayList<>();
  private boolean created;

  public void onDestinationEntered(NavDestination2 destination) {}

  public void onDestinationExited(NavDestination2 destination) {}

  private void ensureNavigator() {
    if (viewModel == null) {
      // Scoped to the activity, so this returns the same NavViewModel instance as any other
      // activity-scoped request for it; requireActivity throws if the fragment is not attached.
      viewModel = (NavViewModel) new ViewModelProvider(requireActivity(), new ViewModelFactory4(2)).get(NavViewModel.class);
      viewModel.navigateEvents.observe(this, new FragmentDestinationObserver(this, 5));
      viewModel.resetEvents.observe(this, new FragmentDestinationObserver(this, 4));
      viewModel.backEvents.observe(this, new DestinationObserver(6));
      viewModel.startEvents.observe(this, new DestinationObserver(5));
    }

    if (navigator == null) {
      navigator = NightModeSettings.createNavigationController(getChildFragmentManager(), this);
    }
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    ensureNavigator();
    if (savedInstanceState != null) {
      navigator.restoreState(savedInstanceState);
    }

    created = true;
    for (Fragment fragment : pendingFragments) {
      attachLifecycleObserver(fragment);
    }

    pendingFragments.clear();

    // Start the transaction if the navigator stack is empty.
    if (navigator.backStack.isEmpty()) {
      // On a fresh start currentDestination is also null, so the controller begins the flow at
      // getStartDestination.
      navigateForward();
    }
  }

  @Override
  public final View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedValues) {
    // attachToRoot is false because the fragment manager adds the returned view to the container
    // itself.
    return inflater.inflate(2131558590, container, /* attachToRoot= */ false);
  }

  @Override
  public final int getContainerId() {
    return R.id.nav_fragment_container;
  }

  public final boolean popBackStack() {
    return navigator.popBackStack();
  }

  public final boolean navigateForward() {
    return navigator.navigateForward();
  }

  @Override
  public final void onAttachFragment(Fragment fragment) {
    // The null checks inside let this run here and in onActivityCreated while creating the view
    // model, observers and navigator only once.
    ensureNavigator();
    if (created) {
      attachLifecycleObserver(fragment);
    } else {
      pendingFragments.add(fragment);
    }
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    // Relies on the navigator already created by onActivityCreated or onAttachFragment.
    navigator.saveState(outState);
  }

  @Override
  public boolean shouldInterceptBack(NavDestination2 destination) {
    return false;
  }

  @Override
  public void onInterceptedBack() {}

  @Override
  public NavDestination2 getBackDestination(NavDestination2 currentDestination) {
    // Default to natural back navigation.
    return NaturalBackDestination.NATURAL_BACK;
  }

  /**
   * Final and always false, so this fragment's navigator never routes the current destination to
   * handleCurrent.
   */
  @Override
  public final boolean shouldHandleCurrent(NavDestination2 destination) {
    return false;
  }

  @Override
  public final void handleCurrent(NavDestination2 destination) {}

  public final NavDestination2 getCurrentDestination() {
    // Null before the first navigation, and after a back press that finds a null back destination
    // and clears the stack.
    return navigator.currentDestination;
  }

  public final Fragment findContainerFragment() {
    // Returns the child shown in the container, or null while nothing has been added.
    return getChildFragmentManager().findFragmentById(getContainerId());
  }

  private final void attachLifecycleObserver(Fragment fragment) {
    fragment.getLifecycle().addObserver(new NavLifecycleObserver(viewModel, navigator));
  }
}
