/*
 * Runs downloadLogReport with the given output stream and records the reply body's contentLength
 * in a public field. A 404 becomes NOT_FOUND before toResultCode sees it. Timeouts give TIMEOUT,
 * and other I/O or URI failures give ERROR.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.net.SocketTimeoutException;
import java.net.URISyntaxException;

public final class ResponseSizeRequest extends DeviceRequest {
    public long contentLength;
    private final OutputStream outputStream;

    public ResponseSizeRequest(RequestParams params, OutputStream outputStream) {
        super(params);
        this.outputStream = outputStream;
    }

    @Override
    public final ResultCode execute() {
        try {
            RequestHeaders downloadLogReport = downloadLogReport(this.outputStream, TIMEOUT_MS);
            HttpBody httpBody = ((HttpConnectionImpl) downloadLogReport).body;
            // contentLength is stored before the status check, so it is set even for a 404.
            // Without a body it keeps its previous value, 0 on a fresh instance.
            if (httpBody != null) {
                this.contentLength = httpBody.contentLength;
            }
            if (((HttpConnectionImpl) downloadLogReport).statusCode == 404) {
                return ResultCode.NOT_FOUND;
            }
            return toResultCode(downloadLogReport);
        } catch (SocketTimeoutException unused) {
            return ResultCode.TIMEOUT;
        } catch (IOException | URISyntaxException unused2) {
            return ResultCode.ERROR;
        }
    }
}
