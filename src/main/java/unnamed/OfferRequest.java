/*
 * Sends a body-less request to "/setup/offer" and reads a JSON token from the reply. Unlike the
 * other requests here, it reads the body without first passing the response through toResultCode.
 */
package unnamed;

import com.google.common.base.Strings;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.URISyntaxException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches a token from the "offer" endpoint with no request body and stores it after
 * Strings.emptyToNull.
 */
public final class OfferRequest extends DeviceRequest {
    public String token;

    public OfferRequest(RequestParams requestParams) {
        super(requestParams);
    }

    @Override
    public final ResultCode execute() {
        new JSONObject();
        try {
            HttpBody httpBody = ((HttpConnectionImpl) sendWithoutBody("offer", TIMEOUT_MS)).body;
            if (httpBody == null || !"application/json".equals(httpBody.contentType)) {
                return ResultCode.INVALID_RESPONSE;
            }
            String content = httpBody.asString();
            if (content == null) {
                return ResultCode.INVALID_RESPONSE;
            }
            try {
                // optString gives "" for a missing token, which emptyToNull turns into null, so an
                // OK result can still leave token null.
                this.token = Strings.emptyToNull(new JSONObject(content).optString("token"));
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
