/*
 * Joins a network by SSID through the phone's configured-network list. If the phone is already on
 * the SSID, success is reported at once. If joinPendingRequest returns true, nothing more is done.
 * Otherwise the connector finds or adds the configuration, records the pending request, registers
 * a receiver to follow the attempt, and then enables the network.
 */
package unnamed;

import android.content.Context;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;

/**
 * Joins networks before API 29: the network is added to the phone's Wi-Fi configurations and
 * enabled, and a WifiConnectionReceiver follows the attempt.
 */
public final class LegacyWifiConnector extends BaseWifiConnector {

    public LegacyWifiConnector(Context context, WifiManager wifiManager, long validityMillis, long timeoutMillis) {
        super(context, wifiManager, validityMillis, timeoutMillis);
    }

    @Override
    public final void connectToNetwork(String ssid, ConnectionListener listener) {
        // The phone is already on this SSID, so success is reported without touching any
        // configuration.
        if (matchesSsid(ssid)) {
            notifySuccess(listener);
            return;
        }
        if (joinPendingRequest(ssid, listener)) {
            return;
        }
        int networkId = findNetworkId(ssid);
        // A value of -1 means no saved configuration matched. An open entry with no password is
        // saved and looked up again. The id can still be -1 if adding it failed.
        if (networkId == -1) {
            AmbientSample open = new AmbientSample();
            open.ssid = ssid;
            open.security = ErrorReason.NONE_OPEN;
            saveNetwork(open, true);
            networkId = findNetworkId(ssid);
        }
        // The request and receiver are set up before enableNetwork is called, so the receiver is
        // already listening when the connection events start.
        pendingRequest = new PlacesHelper(ssid, listener);
        activeReceiver = new WifiConnectionReceiver(this, ssid, true, createDefaultCallback());
        activeReceiver.register();
        // When there is no id or enabling fails, the receiver is removed and the default callback
        // gets error 0.
        if (networkId == -1 || !wifiManager.enableNetwork(networkId, true)) {
            activeReceiver.unregister();
            createDefaultCallback().onError(0);
        }
    }

    private int findNetworkId(String ssid) {
        java.util.List<WifiConfiguration> configured = wifiManager.getConfiguredNetworks();
        if (configured != null) {
            for (WifiConfiguration configuration : configured) {
                if (WifiUtils.sameSsid(configuration.SSID, ssid)) {
                    return configuration.networkId;
                }
            }
        }
        return -1;
    }

    @Override
    public final void saveNetwork(AmbientSample network, boolean temporary) {
        WifiConfiguration configuration = new WifiConfiguration();
        // WifiConfiguration expects the SSID and keys in quotes; for example, MyNet is stored as
        // "MyNet".
        configuration.SSID = "\"" + network.ssid + "\"";
        // WEP types use key management NONE with the key in slot 0. Types that need a password use
        // WPA-PSK, and every other type is open.
        if (network.security == ErrorReason.NONE_WEP || network.security == ErrorReason.NONE_WEP_SHARED) {
            configuration.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
            configuration.wepKeys[0] = "\"" + network.password + "\"";
        } else if (network.security.requiresPassword) {
            configuration.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
            configuration.preSharedKey = "\"" + network.password + "\"";
        } else {
            configuration.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        }
        wifiManager.addNetwork(configuration);
    }

    @Override
    protected final void onStopped() {
    }

    @Override
    public final boolean matchesSsid(String ssid) {
        return WifiUtils.isSameSsid(WifiUtils.getConnectedSsid(wifiManager), ssid);
    }
}
