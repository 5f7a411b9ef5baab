/*
 * A LiveData observer whose handling is chosen by an int type fixed at construction; onChanged
 * switches on that type and casts the delivered value.
 */
package unnamed;

import androidx.lifecycle.Observer;

public final class DestinationObserver implements Observer
{
    private final int type;

    @Override
    public final void onChanged(final Object value) {
        final int type = this.type;
        // Type 1 expects an EventPayload, and every other type, including the 6 passed by
        // NavFragment, expects a NavDestination2; each branch casts and returns, so a value of
        // another class throws ClassCastException while null passes.
        switch (type) {
            case 0: {
                final NavDestination2 destination = (NavDestination2)value;
                return;
            }
            case 1: {
                final EventPayload payload = (EventPayload)value;
                return;
            }
            case 2: {
                final NavDestination2 destination = (NavDestination2)value;
                return;
            }
            case 3: {
                final NavDestination2 destination = (NavDestination2)value;
                return;
            }
            case 4: {
                final NavDestination2 destination = (NavDestination2)value;
                return;
            }
            case 5: {
                final NavDestination2 destination = (NavDestination2)value;
                return;
            }
            default: {
                final NavDestination2 destination = (NavDestination2)value;
                return;
            }
        }
    }
    
    public DestinationObserver(final int type) {
        this.type = type;
    }
}
