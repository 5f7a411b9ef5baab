package unnamed;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.URISyntaxException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Has the device keep the network it joined ("save_wifi"); keepHotspot asks it to keep its setup
 * hotspot up until it is online. The result is only the status mapping.
 */
public final class SaveWifiRequest extends DeviceRequest {
    private final boolean keepHotspot;

    public SaveWifiRequest(RequestParams requestParams, boolean keepHotspot) {
        super(requestParams);
        this.keepHotspot = keepHotspot;
    }

    @Override
    public final ResultCode execute() {
        try {
            JSONObject json = new JSONObject().put("keep_hotspot_until_connected", keepHotspot);
            return toResultCode(sendRequest("save_wifi", HttpBody.fromJson(json), TIMEOUT_MS));
        } catch (JSONException e) {
            return ResultCode.INVALID_STATE;
        } catch (SocketTimeoutException e) {
            return ResultCode.TIMEOUT;
        } catch (IOException | URISyntaxException e) {
            return ResultCode.ERROR;
        }
    }
}
