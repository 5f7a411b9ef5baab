/*
 * Once the request succeeds, hands the results held by the ScanResultsRequest to the result
 * callback through deliver.
 */
package unnamed;

public final class StatusResultTask extends IndicationResponseHandler {
    final ScanResultsRequest result;

    public StatusResultTask(DeviceConnection connection, RequestType requestType, ResultCallback6 resultCallback, ScanResultsRequest result) {
        super(connection, requestType, resultCallback);
        this.result = result;
    }

    @Override
    public final void execute() {
        this.deliver(this.result.results);
    }
}
