package unnamed;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.URISyntaxException;
import java.util.Collections;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the device's info ("eureka_info"): params selects the parts the device reports, locale the
 * language of its texts. On success {@link #info} holds the parsed info with its signed data.
 */
public final class CertRequest extends DeviceRequest {
    private final int params;
    private final Locale locale;
    public DeviceInfo info;

    public CertRequest(RequestParams requestParams, int params, Locale locale) {
        super(requestParams);
        this.params = params;
        this.locale = locale;
    }

    @Override
    public final ResultCode execute() {
        try {
            String query = "params=" + params;
            RequestHeaders response = sendWithQuery("eureka_info", query,
                    locale == null ? null : Collections.singletonMap("Accept-Language", locale.toLanguageTag()), TIMEOUT_MS);
            ResultCode result = toResultCode(response);
            if (result != ResultCode.OK) {
                return result;
            }
            HttpBody httpBody = ((HttpConnectionImpl) response).body;
            if (httpBody == null || !"application/json".equals(httpBody.contentType)) {
                return ResultCode.INVALID_RESPONSE;
            }
            String content = httpBody.readText();
            if (content == null) {
                return ResultCode.INVALID_RESPONSE;
            }
            try {
                JSONObject json = new JSONObject(content);
                DeviceInfo deviceInfo = new DeviceInfo();
                EurekaInfoHelper.populateDeviceInfo(json, deviceInfo);
                EurekaInfoHelper.parseSignedData(json, deviceInfo);
                this.info = deviceInfo;
                return ResultCode.OK;
            } catch (JSONException e) {
                return ResultCode.INVALID_RESPONSE;
            }
        } catch (SocketTimeoutException e) {
            return ResultCode.TIMEOUT;
        } catch (IOException e) {
            // A device that can't be reached over HTTPS is asked again over plain HTTP.
            return useTls ? ResultCode.HTTPS_CONNECTION_ERROR : ResultCode.ERROR;
        } catch (URISyntaxException e) {
            return ResultCode.ERROR;
        }
    }
}
