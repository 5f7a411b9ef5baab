// Stand-in for the Play services feedback client connection (closed host code): only the members the app calls.
package unnamed;

import android.content.Context;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.ArrayList;
import java.util.List;

/**
 * A connection to Play services for the feedback API. Work waiting for the connection is queued
 * in connectedCallbacks; without Play services the connection never comes up, so it stays queued
 * until disconnect() drops it.
 */
public final class FeedbackClient implements ManagedClient {
    public static final Logger2 logger = Logger2.forName("FeedbackClient");

    public final GoogleApiClient client;
    public final List<Runnable> connectedCallbacks = new ArrayList<>();

    public FeedbackClient(Context context, ConnectionCallbacks callbacks, Object api, byte[] unused1, byte[] unused2, byte[] unused3) {
        this.client = new GoogleApiClient() {
        };
    }

    @Override
    public void disconnect() {
        synchronized (this.connectedCallbacks) {
            this.connectedCallbacks.clear();
        }
    }
}
