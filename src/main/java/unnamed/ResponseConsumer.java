package unnamed;

import java.util.function.Consumer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads a settings reply of a cloud device request (a JSONObject whose "data" object holds the
 * settings) and hands the parsed settings to the callback. Kind 0 reads accessibility settings,
 * kind 3 display settings, which are also kept on the device info. A reply without "data" or
 * with an unreadable value fails with INVALID_RESPONSE.
 * Kind 2, built with the LocalCastDevice constructor, takes the DeviceRecord instead and asks the
 * device for its offer token (GET_OFFER); the callback gets the token string.
 */
public final class ResponseConsumer implements Consumer {
    private final DeviceInfo deviceInfo;
    private final ResultCallback6 callback;
    private final int kind;
    private final LocalCastDevice device;

    public ResponseConsumer(DeviceInfo deviceInfo, ResultCallback6 callback, int kind) {
        this.device = null;
        this.deviceInfo = deviceInfo;
        this.callback = callback;
        this.kind = kind;
    }

    public ResponseConsumer(LocalCastDevice device, ResultCallback6 callback, int kind) {
        this.device = device;
        this.deviceInfo = null;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final void accept(Object obj) {
        if (kind == 2) {
            CastRequest.send(device.metrics, (DeviceRecord) obj, device.deviceId, device.callbackExecutor, RequestType.GET_OFFER, null, new ResultConsumer(callback, 13), new ResultConsumer(callback, 12));
            return;
        }
        JSONObject data = ((JSONObject) obj).optJSONObject("data");
        if (data == null) {
            callback.onError(ResultCode.INVALID_RESPONSE);
            return;
        }
        try {
            switch (kind) {
                case 0:
                    callback.onSuccess(AccessibilitySettings.fromJson(data));
                    return;
                case 3: {
                    DisplaySettings displaySettings = DisplaySettings.fromJson(data);
                    deviceInfo.displaySettings = displaySettings;
                    callback.onSuccess(displaySettings);
                    return;
                }
                default:
                    throw new IllegalStateException("No reply of kind " + kind);
            }
        } catch (JSONException e) {
            callback.onError(ResultCode.INVALID_RESPONSE);
        }
    }
}
