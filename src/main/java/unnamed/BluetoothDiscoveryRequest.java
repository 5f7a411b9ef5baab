/*
 * Asks the device, through its "bluetooth/discovery" endpoint, to turn on Bluetooth discovery by
 * sending enable_discovery set to true. The reply becomes a ResultCode through toResultCode, with
 * TIMEOUT when the socket times out and ERROR on any other I/O or URI failure.
 */
package unnamed;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.URISyntaxException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Makes the device discoverable over Bluetooth, so a phone or speaker can pair with it.
 */
public final class BluetoothDiscoveryRequest extends DeviceRequest {
    public BluetoothDiscoveryRequest(RequestParams params) {
        super(params);
    }

    @Override
    public final ResultCode execute() {
        JSONObject json = new JSONObject();
        try {
            json.put("enable_discovery", true);
        } catch (JSONException e) {
        }
        try {
            return toResultCode(sendRequest("bluetooth/discovery", HttpBody.fromJson(json), TIMEOUT_MS));
        } catch (SocketTimeoutException e) {
            // SocketTimeoutException is itself an IOException, so it is caught first to report
            // TIMEOUT rather than ERROR.
            return ResultCode.TIMEOUT;
        } catch (IOException | URISyntaxException e) {
            return ResultCode.ERROR;
        }
    }
}
