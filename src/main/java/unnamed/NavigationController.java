package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import android.os.Bundle;

import java.io.Serializable;
import java.util.ArrayDeque;

/**
 * Helper class for handling navigation.
 *
 * <p>Navigation refers to the forward pass (aka pushing) and to back navigation (aka
 * popping). This is a custom navigation controller that provides support for custom navigation
 * events and integration with a {@link NavigationHost} and a {@link
 * FragmentManager}.
 */
public final class NavigationController {

  private final FragmentManager fragmentManager;
  private final NavigationHost host;

  /**
   * The head is the newest entry: pushes use addFirst and pops use removeFirst.
   */
  public ArrayDeque<NavDestination2> backStack = new ArrayDeque();
  public NavDestination2 currentDestination = null;

  public NavigationController(FragmentManager fragmentManager, NavigationHost host) {
    this.fragmentManager = fragmentManager;
    this.host = host;
  }

  final void restoreState(Bundle savedInstanceState) {
    Serializable nullable = savedInstanceState.getSerializable(BACK_STACK_ARG);
    // Throws NullPointerException when the bundle holds no saved back stack.
    nullable.getClass();
    backStack = (ArrayDeque<NavDestination2>) nullable;
    currentDestination = savedInstanceState.getParcelable(CURRENT_DESTINATION_ARG);
  }

  final void saveState(Bundle outState) {
    outState.putSerializable(BACK_STACK_ARG, backStack);
    outState.putParcelable(CURRENT_DESTINATION_ARG, currentDestination);
  }

  /** @return {@code false} if there are no more back entries and the host should finish. */
  final boolean popBackStack() {
    // If the current destination has a sub-fragment stack (with back navigation available), then
    // consider back navigation for the current destination.
    Fragment nullable = fragmentManager.findFragmentById(host.getContainerId());
    // A nested NavFragment that can still go back consumes the press first.
    if (nullable instanceof NavFragment && ((NavFragment) nullable).popBackStack()) {
      return true;
    }

    // Host interception takes priority over every stack change below.
    if (host.shouldInterceptBack(currentDestination)) {
      host.onInterceptedBack();
      return true;
    }

    // The host is asked even when the stack turns out to be empty.
    NavDestination2 backDestination = host.getBackDestination(currentDestination);

    // If there are no back destinations, finish.
    if (backStack.isEmpty()) {
      return false;
    }

    // If there isn't a back destination, remove all back destinations and finish.
    if (backDestination == null) {
      // Each removed entry also pops one fragment back-stack entry, keeping both stacks in step.
      while (!backStack.isEmpty()) {
        backStack.removeFirst();
        fragmentManager.popBackStackImmediate();
      }

      currentDestination = null;
      return false;
    }

    // Remove the current destination.
    backStack.removeFirst();

    // If natural back navigation is supported, pop the current destination and allow the
    // FragmentManager to handle the back navigation.
    if (NaturalBackDestination.NATURAL_BACK.equals(backDestination)) {
      // The new current is the next-newest entry, or null when the stack is now empty.
      currentDestination = backStack.peekFirst();

      fragmentManager.popBackStackImmediate();
      // False once the last entry is gone, telling the caller to finish.
      return !backStack.isEmpty();
    }

    // If the back destination is in the back stack, pop off all destinations in-between and skip
    // the natural back navigation stack.
    for (NavDestination2 destination : backStack) {
      // Any entry with the same id counts as the target.
      if (backDestination.getId() == destination.getId()) {

        // Remove all of the in-between destinations after the back navigation, popping them off the
        // back navigation stack.
        NavDestination2 backStackDestination = backStack.peekFirst();

        // The loop ends at the matched entry. Example: with stack C,B,A and target A, C was
        // removed above and B is removed here.
        while (backStackDestination != null
            && backStackDestination.getId() != backDestination.getId()) {

          backStack.removeFirst();
          fragmentManager.popBackStackImmediate();

          // Get the next destination for the next loop iteration.
          backStackDestination = backStack.peekFirst();
        }

        currentDestination = backDestination;
        // This pop covers the current destination removed above. In the C,B,A example that makes
        // two fragment pops, and A stays at the head.
        fragmentManager.popBackStackImmediate();
        return true;
      }
    }

    // If we have reached this final case, there is a clear back destination and it is not on the
    // back stack. Add this destination as the current back stack destination.
    Fragment fragment = host.createFragment(backDestination);
    // Throws NullPointerException if the host returns no fragment.
    fragment.getClass();
    FragmentTransaction transaction = fragmentManager.beginTransaction();

    // Replaced without a fragment back-stack entry.
    transaction.replace(host.getContainerId(), fragment);
    transaction.commit();
    // The target becomes the head, so the next back press starts from it.
    backStack.addFirst(backDestination);
    currentDestination = backDestination;
    return true;
  }

  /** @return {@code false} if there is no next navigation entry. */
  final boolean navigateForward() {
    Fragment currentFragment = fragmentManager.findFragmentById(host.getContainerId());

    // If the current destination has a sub-fragment stack (with forward navigation available), then
    // consider forward navigation for the current destination.
    if ((currentFragment instanceof NavFragment)
        && ((NavFragment) currentFragment).navigateForward()) {
      return true;
    }

    // Read again because the nested call may have changed the container's fragment.
    currentFragment = fragmentManager.findFragmentById(host.getContainerId());
    if (host.shouldHandleCurrent(currentDestination)) {
      host.handleCurrent(currentDestination);
      return true;
    }

    // Get the next navigation destination. The logic here is as follows:
    // * If the current destination is empty, just start the flow.
    // * Otherwise, get the next destination in the flow to navigate to.
    NavDestination2 destination =
        (currentDestination == null)
            ? host.getStartDestination()
            : host.getNextDestination(currentDestination);

    // If there is no next destination, don't navigate.
    if (destination == null) {
      // False tells the caller there is nowhere to go.
      return false;
    }

    Fragment fragment = host.createFragment(destination);
    // A destination whose pages are not in this app (the setup flow's ROOM_MODULE_PAGES, for which
    // its host makes no fragment) is passed over: the flow goes on to the one after it.
    if (fragment == null) {
      currentDestination = destination;
      return navigateForward();
    }
    fragment.getClass();
    FragmentTransaction transaction = fragmentManager.beginTransaction();

    // If there isn't a fragment yet, add the new one; otherwise replace the current one.
    if (currentFragment == null) {
      // Add into an empty container; replace otherwise.
      transaction.add(host.getContainerId(), fragment);
    } else {
      transaction.replace(host.getContainerId(), fragment);
    }

    if (destination.isAddToBackStack()) {

      // Add the transaction to the fragment back stack.
      if (currentFragment != null) {

        // The first fragment added gets no fragment back-stack entry, though its destination still
        // goes onto backStack.
        transaction.addToBackStack(fragment.getClass().getSimpleName());
      }

      // Destinations with isAddToBackStack false are shown but never returned to by back
      // navigation.
      backStack.addFirst(destination);
    }

    // Tracks the target even when it was not added to backStack.
    currentDestination = destination;
    transaction.commit();
    return true;
  }

  /**
   * Keys shared by saveState and restoreState; changing them makes previously saved state
   * unreadable.
   */
  private static final String BACK_STACK_ARG = "back-stack";
  private static final String CURRENT_DESTINATION_ARG = "current-destination";
}
