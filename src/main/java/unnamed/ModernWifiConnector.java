/*
 * Joins a Wi-Fi network by asking ConnectivityManager for a network whose specifier names the
 * SSID, then binds the app to that network once the system offers it. A password recorded by
 * saveNetwork is used by later requests for the same SSID. At most one network callback is
 * registered at a time, because each new request and onStopped unregister the previous one.
 * Outcomes reach the caller through the base class's default callback, posted on handler.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.net.wifi.WifiManager;
import android.net.wifi.WifiNetworkSpecifier;

import java.util.HashMap;
import java.util.Map;

/**
 * Joins networks on API 29 and later: a network request with a Wi-Fi specifier for the SSID (and
 * the password saved for it), bound to this app once it is available.
 */
public final class ModernWifiConnector extends BaseWifiConnector {
    /**
     * Keyed by SSID, so a later save of the same SSID replaces the earlier entry.
     */
    private final Map<String, AmbientSample> savedNetworks = new HashMap<>();
    private ConnectivityManager.NetworkCallback networkCallback;

    public ModernWifiConnector(Context context, WifiManager wifiManager) {
        super(context, wifiManager, 30000L, 40000L);
    }

    @Override
    public final void connectToNetwork(String ssid, ConnectionListener listener) {
        // Already on this network: report success without making a new request.
        if (matchesSsid(ssid)) {
            notifySuccess(listener);
            return;
        }
        // When joinPendingRequest returns true, the listener is taken care of by the request
        // already in flight, so no second request is made.
        if (joinPendingRequest(ssid, listener)) {
            return;
        }
        pendingRequest = new PlacesHelper(ssid, listener);
        WifiNetworkSpecifier.Builder specifier = new WifiNetworkSpecifier.Builder().setSsid(ssid);
        AmbientSample saved = savedNetworks.get(ssid);
        // The passphrase is set only when a saved entry has one and its security type needs it;
        // otherwise the specifier names the SSID alone.
        if (saved != null && saved.password != null && saved.security.requiresPassword) {
            specifier.setWpa2Passphrase(saved.password);
        }
        // Removing NET_CAPABILITY_INTERNET lets a network without internet access satisfy the
        // request.
        NetworkRequest request = new NetworkRequest.Builder()
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .removeCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .setNetworkSpecifier(specifier.build())
                .build();
        ConnectionListener result = createDefaultCallback();
        // The default callback is taken first; then any earlier network callback is unregistered,
        // so its results can no longer arrive.
        releaseNetworkCallback();
        networkCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                // Posting moves the binding, the timestamp and the listener call off the
                // connectivity callback thread and onto the handler's thread.
                handler.post(() -> {
                    bindNetwork(network, ssid);
                    connectedAtMillis = android.os.SystemClock.elapsedRealtime();
                    result.onConnected();
                });
            }

            @Override
            public void onUnavailable() {
                // A request that finds no match within the timeout ends here and is reported as
                // error 0.
                handler.post(() -> result.onError(0));
            }
        };
        // With a timeout given, the system calls onUnavailable when no matching network appears in
        // time; the long value is narrowed to int.
        connectivityManager.requestNetwork(request, networkCallback, (int) timeoutMillis);
    }

    @Override
    public final void saveNetwork(AmbientSample network, boolean temporary) {
        savedNetworks.put(network.ssid, network);
    }

    @Override
    protected final void onStopped() {
        pendingRequest = null;
        releaseNetworkCallback();
    }

    /**
     * Clearing the field afterwards makes a second call do nothing.
     */
    private void releaseNetworkCallback() {
        if (networkCallback != null) {
            try {
                connectivityManager.unregisterNetworkCallback(networkCallback);
            } catch (IllegalArgumentException ignored) {
                // Already released by the system.
            }
            networkCallback = null;
        }
    }

    @Override
    public final boolean matchesSsid(String ssid) {
        return connectedSsid != null && WifiUtils.sameSsid(connectedSsid, ssid);
    }
}
