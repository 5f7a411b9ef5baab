/*
 * Asks the device for its bonded Bluetooth devices with a body-less request to
 * bluetooth/get_bonded, and turns the JSON array in the reply into BluetoothTarget objects stored
 * in devices. execute turns each outcome into a ResultCode. A 400 status, any other non-OK status,
 * a missing or non-JSON body, unreadable text and malformed JSON each return early. devices is
 * assigned only when the whole array parses, and socket, I/O and URI failures are caught and
 * translated instead of thrown.
 */
package unnamed;

import android.text.TextUtils;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class BondedDevicesRequest extends DeviceRequest {
    private static final Logger2 logger = Logger2.forName("dxv");
    /**
     * Null until execute succeeds, then holds the parsed targets in the order the device listed
     * them; a later failed call leaves the previous list in place.
     */
    public ArrayList devices;

    public BondedDevicesRequest(RequestParams params) {
        super(params);
    }

    @Override
    public final ResultCode execute() {
        RequestHeaders sendWithoutBody;
        try {
            sendWithoutBody = sendWithoutBody("bluetooth/get_bonded", TIMEOUT_MS);
            // A 400 is checked before toResultCode, so the caller gets BAD_REQUEST however
            // toResultCode would map that status.
            if (((HttpConnectionImpl) sendWithoutBody).statusCode == 400) {
                return ResultCode.BAD_REQUEST;
            }
            ResultCode firstResult = toResultCode(sendWithoutBody);
            if (firstResult != ResultCode.OK) {
                return firstResult;
            }
            HttpBody httpBody = ((HttpConnectionImpl) sendWithoutBody).body;
            // The content type must equal application/json exactly; any other value falls through
            // to INVALID_RESPONSE below.
            if (httpBody != null && "application/json".equals(httpBody.contentType)) {
                String c = httpBody.readText();
                if (c == null) {
                    return ResultCode.INVALID_RESPONSE;
                }
                try {
                    JSONArray jsonArray = new JSONArray(c);
                    ArrayList<BluetoothTarget> btDeviceInfo = new ArrayList<BluetoothTarget>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        BluetoothTarget bluetoothTarget;
                        if (jsonObject == null) {
                            bluetoothTarget = null;
                        } else {
                            JSONArray uuidArray = jsonObject.optJSONArray("service_uuids");
                            List<String> serviceUuids = new ArrayList<>();
                            // A missing or empty service_uuids array leaves the list empty but
                            // never null.
                            if (uuidArray != null && uuidArray.length() > 0) {
                                for (int j = 0; j < uuidArray.length(); j++) {
                                    serviceUuids.add(uuidArray.optString(j));
                                }
                            }
                            bluetoothTarget = new BluetoothTarget();
                            // Falls back to the MAC address when the device has no name
                            bluetoothTarget.name = TextUtils.isEmpty(jsonObject.optString("name")) ? jsonObject.optString("mac_address")
                                    : jsonObject.optString("name");
                            bluetoothTarget.macAddress = jsonObject.optString("mac_address");
                            // The opt getters default absent keys, optInt to 0 and optBoolean to
                            // false, so a sparse entry still yields a target.
                            bluetoothTarget.deviceType = jsonObject.optInt("device_type");
                            bluetoothTarget.deviceClass = jsonObject.optInt("device_class");
                            // The JSON number is truncated to long, so 1234.9 becomes 1234, and an
                            // absent key gives 0.
                            bluetoothTarget.bondDate = (long) jsonObject.optDouble("bond_date", 0.0);
                            bluetoothTarget.lastConnectDate = (long) jsonObject.optDouble("last_connect_date", 0.0);
                            bluetoothTarget.expectedProfiles = jsonObject.optInt("expected_profiles");
                            bluetoothTarget.connected = jsonObject.optBoolean("connected");
                            bluetoothTarget.serviceUuids = serviceUuids;
                        }
                        // Null entries are dropped, so devices can be shorter than the JSON array.
                        if (bluetoothTarget != null) {btDeviceInfo.add(bluetoothTarget);}
                    }
                    devices =  btDeviceInfo;
                    return ResultCode.OK;
                } catch (JSONException e) {
                    Log2.log(logger.atWarning(), "JsonException while parsing the response from the device", '\u0478', e);
                    return ResultCode.INVALID_RESPONSE;
                }
            }
            return ResultCode.INVALID_RESPONSE;
        } catch (SocketTimeoutException unused2) {
            // This clause must stay ahead of the IOException clause because SocketTimeoutException
            // is an IOException; it keeps timeouts apart from connection errors.
            return ResultCode.TIMEOUT;
        } catch (IOException | URISyntaxException unused3) {
            // A device that can't be reached over HTTPS is asked again over plain HTTP.
            return useTls && unused3 instanceof IOException ? ResultCode.HTTPS_CONNECTION_ERROR : ResultCode.ERROR;
        }
    }
}
