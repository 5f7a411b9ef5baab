// Stand-in for the Play services API client's connection callbacks (closed host code): only the members the app calls.
package unnamed;

import android.os.Bundle;

/**
 * Told when a Play services API client connected or its connection was suspended.
 */
public interface ConnectionCallbacks {
    void onConnected(Bundle connectionHint);

    void onConnectionSuspended(int cause);
}
