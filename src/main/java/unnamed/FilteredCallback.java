/*
 * Wraps an EndpointListener and passes on only removals of endpoints that carry an icon URI;
 * additions and refresh notices never reach the delegate.
 */
package unnamed;

public final class FilteredCallback implements EndpointListener {
    private final EndpointListener delegate;

    @Override
    public final void onEndpointAdded(Endpoint2 endpoint) {
        hasError(endpoint);
    }

    @Override
    public final void onEndpointRemoved(Endpoint2 endpoint) {
        if (hasError(endpoint)) {
            delegate.onEndpointRemoved(endpoint);
        } else {
            String str = endpoint.label;
        }
    }

    @Override
    public final void onRefreshed() {
    }

    public FilteredCallback(EndpointListener endpointListener) {
        this.delegate = endpointListener;
    }

    /**
     * True when iconUri is set; e.g. a removed endpoint with a null iconUri is not forwarded.
     */
    private static final boolean hasError(Endpoint2 endpoint) {
        return endpoint.iconUri != null;
    }
}
