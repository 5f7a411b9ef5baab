/*
 * Fetches scan_results with a body-less request and stores the JSON array in the reply, parsed by
 * EurekaInfoHelper.parseAmbientSamples, in results. A non-OK status, a missing or non-JSON body,
 * unreadable text or a malformed array each return a ResultCode and leave results untouched.
 * Timeouts and other I/O or URI failures are caught.
 */
package unnamed;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.URISyntaxException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public final class ScanResultsRequest extends DeviceRequest {

    public ArrayList results;

    public ScanResultsRequest(RequestParams params) {
        super(params);
    }

    @Override
    public final ResultCode execute() {
        try {
            RequestHeaders sendWithoutBody = sendWithoutBody("scan_results", TIMEOUT_MS);
            ResultCode firstResult = toResultCode(sendWithoutBody);
            if (firstResult != ResultCode.OK) {
                return firstResult;
            }
            HttpBody httpBody = ((HttpConnectionImpl) sendWithoutBody).body;
            // Unlike the sibling requests, this one judges the content type with HttpBody.isJson
            // instead of an exact string match.
            if (httpBody == null || !HttpBody.isJson(httpBody.contentType)) {
                return ResultCode.INVALID_RESPONSE;
            }
            String c = httpBody.readText();
            if (c == null) {
                return ResultCode.INVALID_RESPONSE;
            }
            try {
                this.results = EurekaInfoHelper.parseAmbientSamples(new JSONArray(c));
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
