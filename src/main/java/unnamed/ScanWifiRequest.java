/*
 * Sends a body-less request to "/setup/scan_wifi" and returns toResultCode's verdict, TIMEOUT for
 * a socket timeout or ERROR for other failures; no reply body is read.
 */
package unnamed;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.URISyntaxException;

public final class ScanWifiRequest extends DeviceRequest {
    public ScanWifiRequest(RequestParams requestParams) {
        super(requestParams);
    }

    @Override
    public final ResultCode execute() {
        try {
            return toResultCode(sendRequest("scan_wifi", null, TIMEOUT_MS));
        } catch (SocketTimeoutException e) {
            return ResultCode.TIMEOUT;
        } catch (IOException | URISyntaxException e) {
            return ResultCode.ERROR;
        }
    }
}
