package unnamed;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.URISyntaxException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Asks a hub to set up one of the bootstrap devices it sees. The hub answers at once; how the
 * setup goes shows in its bootstrap device list (BootstrapDevicesRequest), which is polled.
 */
final class SetupBootstrapDeviceRequest extends DeviceRequest {
    private final long clientId;
    private final long requestId;
    private final String bootstrapDeviceId;

    SetupBootstrapDeviceRequest(RequestParams params, long clientId, long requestId, String bootstrapDeviceId) {
        super(params);
        this.clientId = clientId;
        this.requestId = requestId;
        this.bootstrapDeviceId = bootstrapDeviceId;
    }

    @Override
    public final ResultCode execute() {
        JSONObject json = new JSONObject();
        try {
            json.put("client_id", clientId);
            json.put("request_id", requestId);
            json.put("bootstrap_device_id", bootstrapDeviceId);
        } catch (JSONException e) {
        }
        try {
            return toResultCode(sendRequest("setup_bootstrap_device", HttpBody.fromJson(json), TIMEOUT_MS));
        } catch (SocketTimeoutException e) {
            return ResultCode.TIMEOUT;
        } catch (IOException | URISyntaxException e) {
            return ResultCode.ERROR;
        }
    }
}
