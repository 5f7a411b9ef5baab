package unnamed;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.URISyntaxException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns the device's Assistant notification sounds on or off ("assistant/notifications" with
 * "notifications_enabled"); once the device accepted it, the DeviceInfo shows the new state.
 */
public final class SetNotificationsRequest extends DeviceRequest {
    private final DeviceInfo deviceInfo;
    private final boolean enabled;

    public SetNotificationsRequest(RequestParams params, DeviceInfo deviceInfo, boolean enabled) {
        super(params);
        this.deviceInfo = deviceInfo;
        this.enabled = enabled;
    }

    @Override
    public final ResultCode execute() {
        JSONObject json = new JSONObject();
        try {
            json.put("notifications_enabled", this.enabled);
        } catch (JSONException e) {
        }
        try {
            ResultCode status = toResultCode(sendRequest("assistant/notifications", HttpBody.fromJson(json), TIMEOUT_MS));
            if (status == ResultCode.OK) {
                deviceInfo.notificationSoundsState = this.enabled ? ToggleState.ON : ToggleState.OFF;
            }
            return status;
        } catch (SocketTimeoutException e) {
            return ResultCode.TIMEOUT;
        } catch (IOException | URISyntaxException e) {
            // A device that can't be reached over HTTPS is asked again over plain HTTP.
            return useTls && e instanceof IOException ? ResultCode.HTTPS_CONNECTION_ERROR : ResultCode.ERROR;
        }
    }
}
