package unnamed;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.URISyntaxException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Tells the device which network to join ("connect_wifi"): its SSID, security, cipher and key;
 * the result is only the status mapping. Whether the device got on follows from the setup status.
 */
public final class ConnectWifiRequest extends DeviceRequest {
    private final AmbientSample network;

    public ConnectWifiRequest(RequestParams requestParams, AmbientSample network) {
        super(requestParams);
        this.network = network;
    }

    @Override
    public final ResultCode execute() {
        try {
            JSONObject json = new JSONObject()
                    .put("ssid", network.ssid)
                    .put("wpa_auth", network.security.value)
                    .put("wpa_cipher", network.cipher.value);
            if (network.password != null) {
                json.put("passwd", network.password);
            }
            if (network.bssid != null) {
                json.put("bssid", network.bssid);
            }
            return toResultCode(sendRequest("connect_wifi", HttpBody.fromJson(json), TIMEOUT_MS));
        } catch (JSONException e) {
            return ResultCode.INVALID_STATE;
        } catch (SocketTimeoutException e) {
            return ResultCode.TIMEOUT;
        } catch (IOException | URISyntaxException e) {
            return ResultCode.ERROR;
        }
    }
}
