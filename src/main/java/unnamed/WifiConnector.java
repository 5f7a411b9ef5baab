package unnamed;

/**
 * Joins the phone to a Wi-Fi network (a device's setup hotspot or the home network) and tells
 * whether it is on it. BaseWifiConnector holds the shared part; its subclasses join networks in
 * the way the platform release allows.
 */
public interface WifiConnector {
    /** Joins the network with this SSID; the listener hears the result. */
    void connectToNetwork(String ssid, ConnectionListener listener);

    /** Stores the network (SSID, security, password) so that it can be joined by SSID. */
    void saveNetwork(AmbientSample network, boolean temporary);

    /** Stops an attempt to join a network. */
    void stop();

    default void stopConnecting() {
        stop();
    }

    boolean isConnectedTo(String ssid);

    boolean isConnectedToLastSsid();

    boolean isRecentlyConnected();

    void setLastSsid(String ssid);

    /** Whether the phone's current network reaches the internet. */
    boolean isOnline();
}
