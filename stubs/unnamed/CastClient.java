// Stand-in for the Play services Cast client (closed host code): only the members the app calls.
package unnamed;

import android.content.Context;

import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.JoinOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Client of one Cast device. connectionState is 1 while not connected and 2 once connected.
 * This build has no Cast service behind it: connect() reports a failed connection
 * (API_NOT_CONNECTED) to the listeners, and every request fails the same way.
 */
public class CastClient {
    public static final int STATE_DISCONNECTED = 1;
    public static final int STATE_CONNECTED = 2;

    public final Context context;
    public final CastDevice device;
    public volatile int connectionState = STATE_DISCONNECTED;
    private final List<CastClientListener> listeners = new CopyOnWriteArrayList<>();

    protected CastClient(Context context, CastDevice device) {
        this.context = context;
        this.device = device;
    }

    /** A client for the device; the receiver listener hears the device's own events. */
    public static CastClient getClient(Context context, CastDevice device, CastClientListener receiver) {
        CastClient client = new CastClient(context, device);
        if (receiver != null) {
            client.addListener(receiver);
        }
        return client;
    }

    public void addListener(CastClientListener listener) {
        listeners.add(listener);
    }

    public void connect() {
        for (CastClientListener listener : listeners) {
            listener.onConnectionFailed(Status.RESULT_API_NOT_CONNECTED.getStatusCode());
        }
    }

    public void close() {
        connectionState = STATE_DISCONNECTED;
    }

    public Task launchApplication(String applicationId, String sessionId, JoinOptions joinOptions) {
        return notConnected();
    }

    public Task sendMessage(String namespace, String message) {
        return notConnected();
    }

    /** The callback receives the messages the receiver sends on the namespace. */
    public void setMessageReceivedCallbacks(String namespace, CastMessageListener callback) {
    }

    private static Task notConnected() {
        TaskCompletionSource source = new TaskCompletionSource();
        source.setException(new ApiException(Status.RESULT_API_NOT_CONNECTED));
        return source.getTask();
    }
}
