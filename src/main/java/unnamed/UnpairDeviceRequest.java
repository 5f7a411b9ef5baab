package unnamed;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.URISyntaxException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Asks the device to forget the bonded Bluetooth device with this MAC address.
 */
public final class UnpairDeviceRequest extends DeviceRequest {
    private final String macAddress;

    public UnpairDeviceRequest(RequestParams params, String macAddress) {
        super(params);
        this.macAddress = macAddress;
    }

    @Override
    public final ResultCode execute() {
        JSONObject json = new JSONObject();
        try {
            json.put("mac_address", this.macAddress);
        } catch (JSONException e) {
        }
        try {
            // Only the status matters; the response body is not read.
            return toResultCode(sendRequest("bluetooth/unbond", HttpBody.fromJson(json), TIMEOUT_MS));
        } catch (SocketTimeoutException e) {
            return ResultCode.TIMEOUT;
        } catch (IOException | URISyntaxException e) {
            // A device that can't be reached over HTTPS is asked again over plain HTTP.
            return useTls && e instanceof IOException ? ResultCode.HTTPS_CONNECTION_ERROR : ResultCode.ERROR;
        }
    }
}
