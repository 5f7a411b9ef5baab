/*
 * Sends selected device settings to "/setup/set_eureka_info" and, once the device accepts them,
 * copies the same values into the local DeviceInfo. EurekaInfoHelper decides which entries of the
 * sparse array go into the JSON for the given key.
 */
package unnamed;

import android.util.SparseArray;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.URISyntaxException;

import org.json.JSONObject;

public final class SetEurekaInfoRequest extends DeviceRequest {
    private final DeviceInfo deviceInfo;
    private final SparseArray values;
    private final int key;
    private final boolean encrypted;

    public SetEurekaInfoRequest(RequestParams requestParams, DeviceInfo deviceInfo, SparseArray values, int key, boolean encrypted) {
        super(requestParams);
        this.deviceInfo = deviceInfo;
        this.values = values;
        this.key = key;
        this.encrypted = encrypted;
    }

    @Override
    public final ResultCode execute() {
        JSONObject json = EurekaInfoHelper.toJson(this.values, this.key);
        // With nothing to send, no request is made, the result is OK and deviceInfo is left
        // untouched.
        if (json.length() == 0) {
            return ResultCode.OK;
        }
        ResultCode resultCode;
        ResultCode okCode;
        try {
            // The encrypted flag only picks which HttpBody builder wraps the same JSON.
            resultCode = toResultCode(sendRequest("set_eureka_info", this.encrypted ? HttpBody.fromJsonEncrypted(json) : HttpBody.fromJson(json), TIMEOUT_MS));
            okCode = ResultCode.OK;
        } catch (SocketTimeoutException e) {
            return ResultCode.TIMEOUT;
        } catch (IOException | URISyntaxException e) {
            // A device that can't be reached over HTTPS is asked again over plain HTTP.
            return useTls && e instanceof IOException ? ResultCode.HTTPS_CONNECTION_ERROR : ResultCode.ERROR;
        }
        // Local state changes only after an OK reply, so a failed send never alters deviceInfo.
        if (resultCode == okCode) {
            DeviceInfo info = this.deviceInfo;
            if (info != null) {
                EurekaInfoHelper.applySparseSettings(this.values, info, this.key);
            }
            resultCode = ResultCode.OK;
        }
        return resultCode;
    }
}
