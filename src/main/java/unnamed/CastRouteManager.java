package unnamed;

import android.content.Context;

import com.google.android.gms.cast.CastDevice;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The device routes of one Cast group session: the devices that may join the group (routesById),
 * selections the user asked for and that are not sent yet (pendingSelections), and the requests
 * in flight (pendingRequests, one tracker each). One request runs at a time over the group
 * channel: a status request after (re)connecting, otherwise the pending selections. A tracker
 * times out after createdAtMillis ms (DeviceStatusTracker schedules it); its devices then take the
 * state they were asked for.
 */
public final class CastRouteManager {
    public final CallbackAdapter callbacks;
    public final AnimationEndCallback sessionCallback;
    public final CastChannel channel;
    /** How long a request may run, in ms. */
    public final long createdAtMillis;
    public final Map routesById = new LinkedHashMap();
    public final Map pendingSelections = new LinkedHashMap();
    public final ArrayDeque pendingRequests = new ArrayDeque();
    public final List routes = new ArrayList();
    public boolean playbackRequestInFlight;
    public boolean statusRequestPending;
    public boolean dirty;
    private final CastRoute device;
    private final String appId;
    private final List namespaces;
    private final Context context;
    private int connectionState;

    public CastRouteManager(CallbackAdapter callbacks, CastRoute device, String appId, List namespaces,
            Context context, CastChannel channel, long requestTimeoutMillis, byte[] unused1, byte[] unused2,
            byte[] unused3, byte[] unused4) {
        this.callbacks = callbacks;
        this.device = device;
        this.appId = appId;
        this.namespaces = namespaces;
        this.context = context;
        this.channel = channel;
        this.createdAtMillis = requestTimeoutMillis;
        this.sessionCallback = new AnimationEndCallback(this);
    }

    /** 2 connected, 1 suspended: a (re)connected group first asks for its current status. */
    public final void setConnectionState(int state) {
        this.connectionState = state;
        if (state == 2) {
            statusRequestPending = true;
            sendPendingRequest();
        }
    }

    /** Sends the next request unless one is in flight or the group is not connected. */
    public final void sendPendingRequest() {
        if (playbackRequestInFlight || connectionState != 2) {
            return;
        }
        try {
            if (statusRequestPending) {
                statusRequestPending = false;
                playbackRequestInFlight = true;
                channel.send(new JSONObject().put("type", "GET_STATUS"), new SessionStopCallback(this));
                return;
            }
            if (pendingSelections.isEmpty()) {
                return;
            }
            Map selections = new LinkedHashMap(pendingSelections);
            pendingSelections.clear();
            DeviceStatusTracker tracker = new ActiveTracker(this, selections);
            pendingRequests.add(tracker);
            JSONArray add = new JSONArray();
            JSONArray remove = new JSONArray();
            for (Object item : selections.entrySet()) {
                Map.Entry entry = (Map.Entry) item;
                (entry.getValue() == SelectionState.SELECTING ? add : remove).put(entry.getKey());
            }
            playbackRequestInFlight = true;
            channel.send(new JSONObject().put("type", "UPDATE_DEVICES").put("add", add).put("remove", remove),
                    new ReconnectCallback(this, tracker));
        } catch (JSONException e) {
            playbackRequestInFlight = false;
            Log2.logWithCause(CastSession.LOGGER.atWarning(), "Cannot build group request", 2, e);
        }
    }

    /** A reply whose tracker is no longer pending (it timed out) only calls for a fresh status. */
    public final boolean resolveRequest(DeviceStatusTracker tracker) {
        return !pendingRequests.contains(tracker);
    }

    /** Asks for a device to join (SELECTING) or leave (DESELECTING) the group. */
    public final void select(String deviceId, SelectionState state) {
        SelectableDevice route = (SelectableDevice) routesById.get(deviceId);
        if (route != null) {
            routesById.put(deviceId, applySelectionFlags(route, state));
        }
        pendingSelections.put(deviceId, state);
    }

    /** A device finished its change: a leaving device ends DESELECTED, a joining one stays in. */
    public final void updateSelection(String deviceId, SelectionState requested) {
        SelectableDevice route = (SelectableDevice) routesById.get(deviceId);
        if (route != null) {
            SelectionState state = requested == SelectionState.DESELECTING ? SelectionState.DESELECTED
                    : requested == SelectionState.SELECTING ? SelectionState.SELECTED : requested;
            routesById.put(deviceId, applySelectionFlags(route, state));
            refreshRoutes();
        }
        dirty = true;
        dispatch();
    }

    /** The route with the given selection state. */
    public final SelectableDevice applySelectionFlags(SelectableDevice route, SelectionState state) {
        return route.toBuilder().setSelectionState(state).build();
    }

    /** A route for a Cast device found on the network. */
    public final SelectableDevice createDeviceRoute(CastDevice castDevice, SelectionState state) {
        SelectableDeviceBuilder builder = SelectableDevice.builder();
        builder.setDescriptor(new DeviceDescriptor2(castDevice.b(), castDevice.d, castDevice.h,
                castDevice.c == null ? null : castDevice.c.getHostAddress(), castDevice.getServicePort()));
        builder.ipAddress = castDevice.c;
        builder.setModelName(castDevice.g);
        return applySelectionFlags(builder.build(), state);
    }

    public final void prepare() {
        refreshRoutes();
    }

    /** The published route list, in the order the devices were found. */
    public final void refreshRoutes() {
        routes.clear();
        routes.addAll(routesById.values());
    }

    /** Publishes a changed route list. */
    public final void dispatch() {
        if (dirty) {
            dirty = false;
            sessionCallback.notifyChanged();
        }
    }
}
