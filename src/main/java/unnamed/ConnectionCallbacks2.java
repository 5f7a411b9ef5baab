/*
 * Connection callback that, on connect, runs every Runnable queued in its owner's
 * connectedCallbacks in list order, then clears the list so each one runs once; suspension is
 * ignored.
 */
package unnamed;

import android.os.Bundle;

import java.util.List;

final class ConnectionCallbacks2 implements ConnectionCallbacks {
    final FeedbackClient owner;

    @Override
    public final void onConnected(Bundle bundle) {
        synchronized (owner.connectedCallbacks) {
            for (Runnable runnable : (List<Runnable>) owner.connectedCallbacks) {
                runnable.run();
            }
            owner.connectedCallbacks.clear();
        }
    }

    public ConnectionCallbacks2(FeedbackClient owner) {
        this.owner = owner;
    }

    @Override
    public final void onConnectionSuspended(int cause) {
    }
}
