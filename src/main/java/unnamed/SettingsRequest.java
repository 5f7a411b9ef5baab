package unnamed;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.URISyntaxException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads whether the device plays its Assistant notification sounds ("assistant/notifications")
 * and stores it in the DeviceInfo: ON or OFF from the reply's "notifications_enabled", and
 * NOT_SUPPORTED when the reply has no such value. The DeviceInfo is changed only on a successful
 * parse.
 */
public final class SettingsRequest extends DeviceRequest {
    private final DeviceInfo deviceInfo;

    public SettingsRequest(RequestParams params, DeviceInfo deviceInfo) {
        super(params);
        this.deviceInfo = deviceInfo;
    }

    @Override
    public final ResultCode execute() {
        try {
            RequestHeaders response = sendWithoutBody("assistant/notifications", TIMEOUT_MS);
            // A non-OK status is returned unchanged, before the body is examined.
            ResultCode status = toResultCode(response);
            if (status != ResultCode.OK) {
                return status;
            }
            HttpBody httpBody = ((HttpConnectionImpl) response).body;
            if (httpBody == null || !"application/json".equals(httpBody.contentType)) {
                return ResultCode.INVALID_RESPONSE;
            }
            String text = httpBody.readText();
            if (text == null) {
                return ResultCode.INVALID_RESPONSE;
            }
            try {
                JSONObject json = new JSONObject(text);
                if (!json.has("notifications_enabled")) {
                    deviceInfo.notificationSoundsState = ToggleState.NOT_SUPPORTED;
                } else {
                    deviceInfo.notificationSoundsState =
                            json.getBoolean("notifications_enabled") ? ToggleState.ON : ToggleState.OFF;
                }
                return ResultCode.OK;
            } catch (JSONException unused) {
                return ResultCode.INVALID_RESPONSE;
            }
        } catch (SocketTimeoutException unused2) {
            return ResultCode.TIMEOUT;
        } catch (IOException | URISyntaxException unused3) {
            // A device that can't be reached over HTTPS is asked again over plain HTTP.
            return useTls && unused3 instanceof IOException ? ResultCode.HTTPS_CONNECTION_ERROR : ResultCode.ERROR;
        }
    }
}
