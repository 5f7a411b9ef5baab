package unnamed;

import androidx.lifecycle.Observer;

/**
 * Observes a navigation event stream of a NavFragment's view model for that fragment. Kind 5
 * (navigate events) moves the fragment's flow forward; kind 4 (reset events) steps it back.
 * Each event carries the NavDestination2 it concerns.
 */
public final class FragmentDestinationObserver implements Observer {
    private final NavFragment fragment;
    private final int kind;

    public FragmentDestinationObserver(NavFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object event) {
        NavDestination2 destination = (NavDestination2) event;
        if (this.kind == 5) {
            this.fragment.navigateForward();
        } else {
            this.fragment.popBackStack();
        }
    }
}
