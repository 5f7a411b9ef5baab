/*
 * Failure listener that logs each failed connection's error code and message at error level. It
 * then passes the result to every listener queued in its owner's failureListeners and clears that
 * list, so each queued listener hears about only one failure.
 */
package unnamed;

import com.google.android.gms.common.ConnectionResult;

import java.util.List;

final class ConnectionFailedListener2 implements ConnectionFailedListener {
    final FeedbackClient owner;

    public ConnectionFailedListener2(FeedbackClient owner) {
        this.owner = owner;
    }

    @Override
    public final void onConnectionFailed(ConnectionResult result) {
        ((LogBuilder) ((LogBuilder) FeedbackClient.logger.atError()).withSiteId(1032)).log("Connection failed: %d %s", result.getErrorCode(), result.getErrorMessage());
        synchronized (owner.failureListeners) {
            for (ConnectionFailedListener listener : (List<ConnectionFailedListener>) owner.failureListeners) {
                listener.onConnectionFailed(result);
            }
            owner.failureListeners.clear();
        }
    }
}
