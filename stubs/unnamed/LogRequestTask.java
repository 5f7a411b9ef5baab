// Stand-in for the Play services Clearcut log call (closed host code): only the members called.
package unnamed;

import com.google.android.gms.clearcut.LogEventParcelable;
import com.google.android.gms.common.api.Status;

/**
 * Sends one event: builds it through the client library's logger (ClearcutLoggerImpl.buildLogEvent,
 * which also runs the log verifier) and hands it to the Clearcut service (ClearcutStandIn).
 */
final class LogRequestTask extends PendingLogResult {
    private final ClearcutLoggerImpl client;
    private final LogRequest request;
    private final Object apiKey;

    LogRequestTask(ClearcutLoggerImpl client, LogRequest request, Object apiKey) {
        this.client = client;
        this.request = request;
        this.apiKey = apiKey;
    }

    @Override
    public void run() {
        LogEventParcelable event = ClearcutLoggerImpl.buildLogEvent(request);
        if (event == null) {
            setResult(Status.RESULT_INTERNAL_ERROR);
            return;
        }
        ClearcutStandIn.log(event);
        setResult(Status.RESULT_SUCCESS);
    }
}
