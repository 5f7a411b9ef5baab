package unnamed;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.cast.ApplicationMetadata;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.List;

/**
 * The Cast connection to one route's device: the session client that talks to the device, the
 * requests waiting for an answer, and the state of the connection (CastConnectionResult values:
 * 1 suspended, 2 connected, 3 failed). CastSession extends it for an application session.
 */
public class DeviceRecord {
    public static final Logger2 LOGGER = Logger2.forName("bec");
    public static final Logger2 logger = LOGGER;
    /** Names the connections of this kind in the connection registry. */
    public static final Object connectionTag = new Object();

    public final Context context;
    public final CastRoute route;
    /** The connection callback (or session listener) the owner passed in. */
    public final Object listener;
    public final DeviceStateListener deviceStateListener;
    public final MutableLiveData connectionState = new MutableLiveData();
    /** Requests sent over the channel and not yet answered. */
    public final List pendingRequests = new ArrayList();

    public CastSessionClient sessionClient;
    /** The message channel to the receiver; null until connected. */
    public Channel channel;
    /** The key of the group this connection belongs to, null for a single device. */
    public String groupKey;
    /** The application running on the receiver, as last reported. */
    public String currentAppId;
    public boolean joinable;
    private boolean connected;

    public DeviceRecord(Context context, CastRoute route, Object listener, DeviceStateListener stateListener, byte[] unused1, byte[] unused2) {
        this.context = context;
        this.route = route;
        this.listener = listener;
        this.deviceStateListener = stateListener;
        this.groupKey = route.groupId;
    }

    /**
     * Opens the connection. It counts as connected once the message channel to the receiver
     * exists; without one the connection fails.
     */
    public void connect() {
        if (connected) {
            return;
        }
        if (channel != null) {
            connected = true;
            connectionState.postValue(CastConnectionResult.ofStatus(2));
        } else {
            connectionState.postValue(new CastConnectionResult(3, 0));
        }
    }

    public void disconnect() {
        if (connected) {
            connected = false;
            connectionState.postValue(CastConnectionResult.ofStatus(1));
        }
    }

    /** Closes the connection for good: requests still waiting are dropped. */
    public void release() {
        disconnect();
        channel = null;
        synchronized (pendingRequests) {
            pendingRequests.clear();
        }
    }

    /**
     * The connected group session takes its route. The record keeps no other route state, so
     * nothing more changes here.
     */
    public void attachRoute() {}

    /** A posted retry: connects again when the connection was lost. */
    public final void runPending() {
        if (!connected) {
            connect();
        }
    }

    /** Whether messages in the namespace can go to the target now. */
    public final boolean isChannelReady(String namespace, DeviceRecord target) {
        return target.connected && target.channel != null;
    }

    public final void removeRequest(CastRequest request) {
        synchronized (pendingRequests) {
            pendingRequests.remove(request);
        }
    }

    /** The request no longer waits for messages: it leaves the requests waiting for an answer. */
    public final void unregisterListener(EventListener2 eventListener) {
        synchronized (pendingRequests) {
            pendingRequests.remove(eventListener);
        }
    }

    /** Takes the outcome of joining or launching the application on the receiver. */
    public void onRequestResult(Task task) {
        if (!task.isSuccessful()) {
            LOGGER.atWarning().log("Application request failed");
        }
    }

    public void onSuspended(int cause) {
        connected = false;
        connectionState.postValue(CastConnectionResult.ofStatus(1));
    }

    /** Takes the application now running on the receiver. */
    public void onApplicationChanged(ApplicationMetadata metadata) {
        currentAppId = metadata == null ? null : metadata.getApplicationId();
        joinable = metadata != null;
    }

    /** The message channel to the receiver (the Cast API's message sending). */
    public interface Channel {
        /** Sends the message; the handler gets the send's outcome as a completed Task. */
        void send(String namespace, String message, OnCompleteListener handler, String receiverId);

        /** Routes the messages arriving in the namespace to the listener. */
        default void registerCallback(String namespace, CastMessageListener listener) {}
    }
}
