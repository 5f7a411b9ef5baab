/*
 * Once the request succeeds, passes the token held in the OfferRequest to the result callback
 * through deliver.
 */
package unnamed;

final class ContentTask extends IndicationResponseHandler {
    final OfferRequest result;

    public ContentTask(DeviceConnection connection, ResultCallback6 resultCallback, OfferRequest result) {
        super(connection, resultCallback);
        this.result = result;
    }

    @Override
    public final void execute() {
        this.deliver(this.result.token);
    }
}
