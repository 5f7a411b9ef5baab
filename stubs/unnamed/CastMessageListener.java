// Stand-in for the Play services Cast message callback (closed host code): only the members the app calls.
package unnamed;

/**
 * Receives the messages a receiver application sends on one namespace.
 */
public interface CastMessageListener {
    void onMessageReceived(String namespace, String message);
}
