// Stand-in for the Play services feedback client connection (closed host code): only the members the app calls.
package unnamed;

import android.content.Context;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.ArrayList;
import java.util.List;

/**
 * A connection to Play services for the feedback API. Work waiting for the connection is queued
 * in connectedCallbacks and runs once connect (a()) comes up; without Play services it never does,
 * so the work stays queued until disconnect() drops it.
 */
public final class FeedbackClient implements ManagedClient {
    public static final Logger2 logger = Logger2.forName("FeedbackClient");

    public final GoogleApiClient client;
    public final List<Runnable> connectedCallbacks = new ArrayList<>();
    public final List<ConnectionFailedListener> failureListeners = new ArrayList<>();

    public FeedbackClient(Context context, ConnectionCallbacks callbacks, Object api, byte[] unused1, byte[] unused2, byte[] unused3) {
        this.client = new GoogleApiClient() {
            private boolean connected;

            @Override
            public void a() {
                // Play services answers at once; the work waiting for the connection then runs.
                if (!PlayServicesAvailability.isInstalled()) {
                    return;
                }
                connected = true;
                List<Runnable> waiting;
                synchronized (connectedCallbacks) {
                    waiting = new ArrayList<>(connectedCallbacks);
                    connectedCallbacks.clear();
                }
                waiting.forEach(Runnable::run);
            }

            @Override
            public boolean l() {
                return connected;
            }

            @Override
            public boolean hasConnectedApi(Object connectedApi) {
                return connected && connectedApi == api;
            }
        };
    }

    @Override
    public void disconnect() {
        synchronized (this.connectedCallbacks) {
            this.connectedCallbacks.clear();
        }
    }
}
