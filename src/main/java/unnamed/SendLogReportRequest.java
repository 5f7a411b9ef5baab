/*
 * Sends a uuid to "/setup/send_log_report" and succeeds only if the status is OK and the reply is
 * parseable application/json. It uses its own 40-second timeout instead of TIMEOUT_MS.
 */
package unnamed;

import com.google.common.base.Strings;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.URISyntaxException;
import java.time.Duration;

import org.json.JSONException;
import org.json.JSONObject;

public final class SendLogReportRequest extends DeviceRequest {
    /**
     * 40 seconds as an int millisecond count, 40000.
     */
    private static final int timeoutMillis = ((int) Duration.ofSeconds(40).toMillis());
    private final String uuid;

    public SendLogReportRequest(RequestParams requestParams, String uuid) {
        super(requestParams);
        this.uuid = uuid;
    }

    @Override
    public final ResultCode execute() {
        JSONObject json = new JSONObject();
        try {
            // A null uuid makes put remove the key, so the body is then {}.
            json.put("uuid", this.uuid);
        } catch (JSONException e) {
        }
        try {
            RequestHeaders response = sendRequest("send_log_report", HttpBody.fromJson(json), timeoutMillis);
            ResultCode resultCode = toResultCode(response);
            if (resultCode != ResultCode.OK) {
                return resultCode;
            }
            HttpBody httpBody = ((HttpConnectionImpl) response).body;
            if (httpBody == null || !"application/json".equals(httpBody.contentType)) {
                return ResultCode.INVALID_RESPONSE;
            }
            String content = httpBody.asString();
            if (content == null) {
                return ResultCode.INVALID_RESPONSE;
            }
            try {
                // Only parsing is checked: optString never throws, and the crash_report_id it
                // reads is discarded, so a reply without it is still OK.
                Strings.emptyToNull(new JSONObject(content).optString("crash_report_id"));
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
