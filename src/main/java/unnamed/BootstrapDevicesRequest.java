/*
 * Sends a get_bootstrap_devices request with no body to a hub and parses its JSON array reply into
 * version 1 BootstrapDevice entries, keeping each entry's setup_state on the side. execute maps a
 * timeout to TIMEOUT, other I/O and URI failures to ERROR, and a reply it cannot parse to
 * INVALID_RESPONSE. The repository reads devices and setupStates only after an OK result.
 */
package unnamed;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Asks a hub for the bootstrap devices it sees. devices is assigned only when the whole response
 * parses.
 */
final class BootstrapDevicesRequest extends DeviceRequest {
    /**
     * Stays null until an OK execute; a reply of [] gives an empty list.
     */
    public List<DisplayConfig> devices;
    /** The setup state the hub gives a listed device it was asked to set up (e.g. FAILED), by id. */
    public final java.util.Map<String, String> setupStates = new java.util.HashMap<>();

    BootstrapDevicesRequest(RequestParams params) {
        super(params);
    }

    @Override
    public final ResultCode execute() {
        try {
            RequestHeaders response = sendWithoutBody("get_bootstrap_devices", TIMEOUT_MS);
            ResultCode result = toResultCode(response);
            // A non-OK HTTP status is returned before the body is read.
            if (result != ResultCode.OK) {
                return result;
            }
            HttpBody body = ((HttpConnectionImpl) response).body;
            String text = body == null ? null : body.readText();
            // A missing body, or one whose text is null, counts as a bad reply rather than as no
            // devices.
            if (text == null) {
                return ResultCode.INVALID_RESPONSE;
            }
            JSONArray list = new JSONArray(text);
            List<DisplayConfig> found = new ArrayList<>();
            for (int i = 0; i < list.length(); i++) {
                JSONObject device = list.getJSONObject(i);
                // optString with a null fallback leaves absent keys null, which the device's
                // accessors turn into empty Optionals.
                String radio = device.optString("radio", null);
                // getString throws when bootstrap_device_id is missing, so one entry without an id
                // fails the whole reply. An unknown radio name makes valueOf throw
                // IllegalArgumentException, which is also caught below.
                found.add(new BootstrapDevice(device.getString("bootstrap_device_id"), 1,
                        device.optString("agent_id", null), device.optString("name", null),
                        DeviceType.parse(device.optString("device_type", null)),
                        radio == null ? null : ScanMethod.valueOf(radio), device.optString("mac_address", null)));
                // Only entries that carry setup_state get an entry here; the repository treats a
                // listed id marked FAILED as a failed setup.
                if (device.has("setup_state")) {
                    setupStates.put(device.getString("bootstrap_device_id"), device.getString("setup_state"));
                }
            }
            devices = found;
            return ResultCode.OK;
        } catch (SocketTimeoutException e) {
            return ResultCode.TIMEOUT;
        } catch (IOException | URISyntaxException e) {
            return ResultCode.ERROR;
        } catch (JSONException | IllegalArgumentException e) {
            return ResultCode.INVALID_RESPONSE;
        }
    }
}
