/*
 * Turns a NightModeParams into JSON, sends it to "/setup/assistant/set_night_mode_params" and, on
 * a 200 JSON reply, parses the device's resulting settings into the public settings field. Only
 * present Optionals become keys, and the built object is kept in paramsJson. Unlike the other
 * requests here, it checks the raw status code instead of using toResultCode.
 */
package unnamed;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.URISyntaxException;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SetNightModeRequest extends DeviceRequest {
    private final NightModeParams params;
    private JSONObject paramsJson;
    /**
     * Null until a successful execute; holds the settings parsed from the reply.
     */
    public DeviceSettings settings;

    public SetNightModeRequest(RequestParams requestParams, NightModeParams nightModeParams) {
        super(requestParams);
        this.params = nightModeParams;
    }

    @Override
    public final ResultCode execute() {
        NightModeParams nightModeParams = this.params;
        JSONObject json = new JSONObject();
        try {
            if (nightModeParams.volume.isPresent()) {
                json.put("volume", nightModeParams.volume.get());
                // demo_to_user is added whenever volume or brightness is present; setting both
                // just writes true twice.
                json.put("demo_to_user", true);
            }
            if (nightModeParams.brightness.isPresent()) {
                json.put("led_brightness", nightModeParams.brightness.get());
                json.put("demo_to_user", true);
            }
            if (nightModeParams.doNotDisturb.isPresent()) {
                json.put("do_not_disturb", nightModeParams.doNotDisturb.get());
            }
            if (nightModeParams.nightModeEnabled.isPresent()) {
                json.put("enabled", nightModeParams.nightModeEnabled.get());
            }
            if (nightModeParams.windows.isPresent()) {
                // The list must hold ScheduleWindow objects or the loop throws ClassCastException.
                // An empty list adds no windows key at all.
                List list = (List) nightModeParams.windows.get();
                if (!list.isEmpty()) {
                    JSONArray windowsArray = new JSONArray();
                    for (ScheduleWindow scheduleWindow : (List<ScheduleWindow>) list) {
                        JSONObject windowJson = new JSONObject();
                        windowJson.put("length_hours", scheduleWindow.lengthHours);
                        windowJson.put("days", new JSONArray(scheduleWindow.days));
                        windowJson.put("start_hour", scheduleWindow.startHour);
                        // Example: one window starting at 22 for 8 hours adds
                        // {"length_hours":8,"days":[...],"start_hour":22} to the windows array.
                        windowsArray.put(windowJson);
                    }
                    json.put("windows", windowsArray);
                }
            }
        } catch (JSONException e) {
        }
        this.paramsJson = json;
        try {
            RequestHeaders response = sendRequest("assistant/set_night_mode_params", HttpBody.fromJson(this.paramsJson), TIMEOUT_MS);
            HttpBody httpBody = ((HttpConnectionImpl) response).body;
            // Checked before the body, so an error reply is never parsed.
            if (((HttpConnectionImpl) response).statusCode != 200) {
                return ResultCode.ERROR;
            }
            if (httpBody == null || !"application/json".equals(httpBody.contentType)) {
                return ResultCode.INVALID_RESPONSE;
            }
            String content = httpBody.asString();
            if (content == null) {
                return ResultCode.INVALID_RESPONSE;
            }
            try {
                this.settings = DeviceSettings.fromJson(new JSONObject(content));
                return ResultCode.OK;
            } catch (JSONException e) {
                return ResultCode.INVALID_RESPONSE;
            }
        } catch (SocketTimeoutException e) {
            return ResultCode.TIMEOUT;
        } catch (IOException | URISyntaxException e) {
            // A device that can't be reached over HTTPS is asked again over plain HTTP.
            return useTls && e instanceof IOException ? ResultCode.HTTPS_CONNECTION_ERROR : ResultCode.ERROR;
        }
    }
}
