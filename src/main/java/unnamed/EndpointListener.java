/*
 * Told of endpoints added or removed by the endpoint scanner, and of refreshes.
 */
package unnamed;

public interface EndpointListener {
    void onEndpointAdded(Endpoint2 endpoint2);

    void onEndpointRemoved(Endpoint2 endpoint2);

    void onRefreshed();
}
