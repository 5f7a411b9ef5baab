/*
 * Fetches supported_timezones with a body-less request and stores the JSON array in the reply,
 * parsed by EurekaInfoHelper.parseTimeZones, in timezones. A non-OK status returns toResultCode's
 * mapping as is. A body that is missing, not exactly application/json, unreadable or not a valid
 * array gives INVALID_RESPONSE. Timeouts give TIMEOUT and other I/O or URI failures give ERROR.
 */
package unnamed;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.URISyntaxException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public final class SupportedTimezonesRequest extends DeviceRequest {

    /**
     * Null until execute succeeds; a failing call keeps whatever an earlier success stored.
     */
    public ArrayList timezones;

    public SupportedTimezonesRequest(RequestParams params) {
        super(params);
    }

    @Override
    public final ResultCode execute() {
        try {
            RequestHeaders sendWithoutBody = sendWithoutBody("supported_timezones", TIMEOUT_MS);
            ResultCode firstResult = toResultCode(sendWithoutBody);
            if (firstResult != ResultCode.OK) {
                return firstResult;
            }
            HttpBody httpBody = ((HttpConnectionImpl) sendWithoutBody).body;
            if (httpBody == null || !"application/json".equals(httpBody.contentType)) {
                return ResultCode.INVALID_RESPONSE;
            }
            String c = httpBody.readText();
            if (c == null) {
                return ResultCode.INVALID_RESPONSE;
            }
            try {
                this.timezones = EurekaInfoHelper.parseTimeZones(new JSONArray(c));
                return ResultCode.OK;
            } catch (JSONException unused) {
                return ResultCode.INVALID_RESPONSE;
            }
        } catch (SocketTimeoutException unused2) {
            return ResultCode.TIMEOUT;
        } catch (IOException | URISyntaxException unused3) {
            return ResultCode.ERROR;
        }
    }
}
