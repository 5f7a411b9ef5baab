// Stand-in for the Play services API client's connection-failure listener (closed host code): only the members the app calls.
package unnamed;

import com.google.android.gms.common.ConnectionResult;

/**
 * Told when connecting a Play services API client failed.
 */
public interface ConnectionFailedListener {
    void onConnectionFailed(ConnectionResult result);
}
