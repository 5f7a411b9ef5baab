/*
 * Asks the device to play a sound by number at "/setup/play_sound" and checks that the reply is a
 * JSON object with a numeric volume and duration. A non-OK result from toResultCode is returned as
 * is, and transport failures map to TIMEOUT or ERROR.
 */
package unnamed;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.URISyntaxException;

import org.json.JSONException;
import org.json.JSONObject;

public final class PlaySoundRequest extends DeviceRequest {
    private final int soundId;

    public PlaySoundRequest(RequestParams requestParams, int soundId) {
        super(requestParams);
        this.soundId = soundId;
    }

    @Override
    public final ResultCode execute() {
        JSONObject json = new JSONObject();
        try {
            json.put("sound_id", this.soundId);
        } catch (JSONException e) {
        }
        try {
            RequestHeaders response = sendRequest("play_sound", HttpBody.fromJson(json), TIMEOUT_MS);
            ResultCode resultCode = toResultCode(response);
            if (resultCode != ResultCode.OK) {
                return resultCode;
            }
            // The body is read only after the status check passes, so an error reply is never
            // parsed.
            HttpBody httpBody = ((HttpConnectionImpl) response).body;
            if (httpBody == null || !"application/json".equals(httpBody.contentType)) {
                return ResultCode.INVALID_RESPONSE;
            }
            String content = httpBody.asString();
            if (content == null) {
                return ResultCode.INVALID_RESPONSE;
            }
            try {
                JSONObject responseJson = new JSONObject(content);
                // getDouble and getLong throw JSONException when the key is missing or not a
                // number, which becomes INVALID_RESPONSE; the values themselves are discarded.
                responseJson.getDouble("volume");
                responseJson.getLong("duration");
                return ResultCode.OK;
            } catch (JSONException e) {
                return ResultCode.INVALID_RESPONSE;
            }
        } catch (SocketTimeoutException e) {
            return ResultCode.TIMEOUT;
        } catch (IOException | URISyntaxException e) {
            return ResultCode.ERROR;
        }
    }
}
