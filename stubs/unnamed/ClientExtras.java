// Stand-in for the Play services help client's extra data (closed host code): only the members the app calls.
package unnamed;

import java.util.List;

/**
 * Extra key-value pairs handed to the help screen with a help request.
 */
public final class ClientExtras {
    public final List extras;

    public ClientExtras(List extras) {
        this.extras = extras;
    }
}
