package unnamed;

import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The group-control messages of one Cast group session, on the multizone namespace. A request is
 * a JSON object with "type" and "requestId"; the reply carries the same "requestId" and the ids of
 * the devices it concerns in "devices". Replies reach the request's callback as that id list.
 */
public final class CastChannel {
    static final String NAMESPACE = "urn:x-cast:com.google.cast.multizone";

    private final CastSession session;
    private final Map pending = new HashMap();
    private int nextRequestId = 1;

    public CastChannel(CastSession session) {
        this.session = session;
    }

    /** Sends the request; without a channel to the receiver the callback gets a failure. */
    public final void send(JSONObject request, ResultCallback callback) {
        int requestId = nextRequestId++;
        try {
            request.put("requestId", requestId);
        } catch (JSONException e) {
            callback.onResult(Status.RESULT_INTERNAL_ERROR);
            return;
        }
        if (session.channel == null) {
            callback.onResult(Status.RESULT_API_NOT_CONNECTED);
            return;
        }
        pending.put(requestId, callback);
        session.channel.send(NAMESPACE, request.toString(), null, null);
    }

    /** A message from the receiver: the reply to a pending request gets its device id list. */
    public final void dispatch(String message) {
        try {
            JSONObject reply = new JSONObject(message);
            ResultCallback callback = (ResultCallback) pending.remove(reply.optInt("requestId", -1));
            if (callback == null) {
                return;
            }
            List deviceIds = new ArrayList();
            JSONArray devices = reply.optJSONArray("devices");
            if (devices != null) {
                for (int i = 0; i < devices.length(); i++) {
                    deviceIds.add(devices.getString(i));
                }
            }
            callback.onResult(deviceIds);
        } catch (JSONException e) {
            Log2.logWithCause(CastSession.LOGGER.atWarning(), "Malformed group message", 1, e);
        }
    }
}
