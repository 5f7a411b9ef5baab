/*
 * Builds a JSON body from the client, request and bootstrap-device IDs plus the on/off flag. It
 * sends the body as toggle_bootstrap_device_indication and maps the reply, or the way the send
 * failed, to a ResultCode.
 */
package unnamed;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.URISyntaxException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns a bootstrap device's indication (the signal that shows the user which device is picked)
 * on or off through the device it is reached from.
 */
public final class ToggleIndicationRequest extends DeviceRequest {
    private final long clientId;
    private final long requestId;
    private final String bootstrapDeviceId;
    private final boolean on;

    public ToggleIndicationRequest(RequestParams params, long clientId, long requestId, String bootstrapDeviceId, boolean on) {
        super(params);
        this.clientId = clientId;
        this.requestId = requestId;
        this.bootstrapDeviceId = bootstrapDeviceId;
        this.on = on;
    }

    @Override
    public final ResultCode execute() {
        JSONObject json = new JSONObject();
        try {
            json.put("client_id", clientId);
            json.put("request_id", requestId);
            json.put("bootstrap_device_id", bootstrapDeviceId);
            json.put("indicate", on);
        } catch (JSONException e) {
        }
        // A socket timeout maps to TIMEOUT. Other IO failures map to HTTPS_CONNECTION_ERROR only
        // when useTls is set, otherwise to ERROR, and a URI syntax failure always maps to ERROR.
        try {
            return toResultCode(sendRequest("toggle_bootstrap_device_indication", HttpBody.fromJson(json), TIMEOUT_MS));
        } catch (SocketTimeoutException e) {
            return ResultCode.TIMEOUT;
        } catch (IOException | URISyntaxException e) {
            return useTls && e instanceof IOException ? ResultCode.HTTPS_CONNECTION_ERROR : ResultCode.ERROR;
        }
    }
}
