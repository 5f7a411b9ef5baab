package unnamed;

import androidx.fragment.app.Fragment;

/** Defines a set of interface methods any navigation-enabled fragment might need. */
interface NavigationHost {

  /** Gets the container id for the navigation host. */
  int getContainerId();

  /** Creates the fragment for the given destination. */
  Fragment createFragment(NavDestination2 destination);

  /**
   * Gets whether the implementing host wishes to intercept the back navigation in {@link
   * NavigationController#popBackStack}.
   */
  boolean shouldInterceptBack(NavDestination2 destination);

  /** Called when {@code shouldInterceptBack} is {@code true}. */
  void onInterceptedBack();

  /**
   * Gets the back destination.
   *
   * <p>If the implementing host returns {@link NaturalBackDestination#NATURAL_BACK}, the built-in back
   * navigation stack will be used. If the back destination is not null, all of the in-between
   * screens will be removed and the given destination will be added as the new back destination.
   */
  NavDestination2 getBackDestination(NavDestination2 destination);

  /**
   * Gets the next destination to forward navigate to. Useful for creating linear navigation modes
   * where the next destination is implicit.
   */
  NavDestination2 getNextDestination(NavDestination2 startDestination);

  /** Gets the first screen for forward navigation. */
  NavDestination2 getStartDestination();

  /**
   * Gets whether the implementing host wishes to handle the current navigation event in {@link
   * NavigationController#navigateForward}.
   */
  boolean shouldHandleCurrent(NavDestination2 destination);
  /**
   * Called when {@code shouldHandleCurrent} is {@code true}.
   */
  void handleCurrent(NavDestination2 destination);
}
