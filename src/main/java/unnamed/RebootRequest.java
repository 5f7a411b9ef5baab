/*
 * Sends one reboot command to "/setup/reboot", with the mode turned into a small JSON body, and
 * reports the status through toResultCode.
 */
package unnamed;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.URISyntaxException;

import org.json.JSONException;
import org.json.JSONObject;

public final class RebootRequest extends DeviceRequest {
    private final RebootMode mode;

    public RebootRequest(RequestParams requestParams, RebootMode rebootMode) {
        super(requestParams);
        this.mode = rebootMode;
    }

    /**
     * Example: SET_RECOVERY gives {"params":"set recovery"}. Every constant has a case, so param
     * is never null here, and a null mode throws NullPointerException at the switch.
     */
    public static JSONObject buildParams(RebootMode rebootMode) {
        JSONObject json = new JSONObject();
        String param = null;
        switch (rebootMode) {
            case NOW:
                param = "now";
                break;
            case FDR:
                param = "fdr";
                break;
            case OTA:
                param = "ota";
                break;
            case IDLE:
                param = "idle";
                break;
            case SET_RECOVERY:
                param = "set recovery";
                break;
        }
        try {
            json.put("params", param);
        } catch (JSONException e) {
        }
        return json;
    }

    @Override
    public final ResultCode execute() {
        try {
            // The reply body is not read; only the status decides the result.
            return toResultCode(sendRequest("reboot", HttpBody.fromJson(buildParams(this.mode)), TIMEOUT_MS));
        } catch (SocketTimeoutException e) {
            return ResultCode.TIMEOUT;
        } catch (IOException | URISyntaxException e) {
            return ResultCode.ERROR;
        }
    }
}
