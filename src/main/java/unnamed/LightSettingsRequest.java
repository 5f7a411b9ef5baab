/*
 * Pushes display settings to assistant/set_light_eq_params as a JSON body. On success it replaces
 * the device's displaySettings with the settings the device sends back. execute builds the body
 * from the settings field, sends it, and then checks the status, content type and text before
 * parsing. Timeouts return TIMEOUT, and any other I/O or URI failure returns ERROR.
 */
package unnamed;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.URISyntaxException;

import org.json.JSONException;
import org.json.JSONObject;

public final class LightSettingsRequest extends DeviceRequest {
    private static final Logger2 logger = Logger2.forName("dxr");
    private final DeviceInfo device;
    private final DisplaySettings settings;

    public LightSettingsRequest(RequestParams params, DeviceInfo device, DisplaySettings settings) {
        super(params);
        this.device = device;
        this.settings = settings;
    }

    @Override
    public final ResultCode execute() {
        HttpBody httpBody;
        ResultCode firstResult;
        JSONObject jSONObject = new JSONObject();
        DisplaySettings displaySettings = this.settings;
        // With null settings the request still goes out, carrying an empty JSON object.
        if (displaySettings != null) {
            // A JSONException while adding fields is logged and swallowed, so the fields put
            // before the failure are still sent.
            try {
                DisplaySettings.putOptional(jSONObject, "brightness_offset", displaySettings.brightnessOffset);
                DisplaySettings.putOptional(jSONObject, "screen_off_on_inactivity", displaySettings.screenOffOnInactivity);
                // Enum-like fields are converted through their IndexedFunction mapper before being
                // written, so the value sent comes from the mapper and not from the field itself.
                DisplaySettings.putOptional(jSONObject, "low_light_display_mode", displaySettings.lowLightDisplayMode.map(IndexedFunction.lowLightDisplayModeValue));
                DisplaySettings.putOptional(jSONObject, "low_light_threshold_mode", displaySettings.lowLightThresholdMode.map(IndexedFunction.lowLightThresholdModeValue));
                DisplaySettings.putOptional(jSONObject, "auto_color_temperature_mode", displaySettings.autoColorTemperatureMode.map(IndexedFunction.autoColorTemperatureModeValue));
                DisplaySettings.putOptional(jSONObject, "minimum_brightness_mode", displaySettings.minBrightnessMode.map(IndexedFunction.minBrightnessModeValue));
                DisplaySettings.putOptional(jSONObject, "reactive_ui_mode", displaySettings.reactiveUiMode.map(IndexedFunction.reactiveUiModeValue));
            } catch (JSONException e) {
                ((LogBuilder) ((LogBuilder) logger.at(LogUtil.FATAL_LEVEL).withCause(e)).withSiteId(1139)).log("Exception adding fields to display settings request.");
            }
        }
        try {
            RequestHeaders response = sendRequest("assistant/set_light_eq_params", HttpBody.ofJson(jSONObject), TIMEOUT_MS);
            httpBody = ((HttpConnectionImpl) response).body;
            firstResult = toResultCode(response);
        } catch (SocketTimeoutException unused) {
            return ResultCode.TIMEOUT;
        } catch (IOException | URISyntaxException unused2) {
            return ResultCode.ERROR;
        }
        // The status is checked before the body, so a non-OK reply returns its mapped code without
        // reading the body.
        if (firstResult != ResultCode.OK) {
            return firstResult;
        }
        if (httpBody == null || !"application/json".equals(httpBody.contentType)) {
            return ResultCode.INVALID_RESPONSE;
        }
        String c = httpBody.readText();
        if (c == null) {
            return ResultCode.INVALID_RESPONSE;
        }
        try {
            jSONObject = new JSONObject(c);
            // The device object is changed only after the reply parses; any earlier failure leaves
            // its displaySettings as they were.
            this.device.displaySettings = DisplaySettings.fromJson(jSONObject);
            return ResultCode.OK;
        } catch (JSONException e2) {
            Log2.logFormat(logger.atSevere(), "Error parsing response: %s", jSONObject, '\u0472', e2);
            return ResultCode.INVALID_RESPONSE;
        }
    }
}
