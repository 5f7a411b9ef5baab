/*
 * Shared base for Wi-Fi join helpers that keeps the receiver watching the current attempt, the
 * pending request whose callbacks wait on it, and the connection timing state. A subclass defines
 * SSID matching through matchesSsid and reacts to teardown through onStopped.
 * WifiConnectionReceiver writes connectedAtMillis and connectedSsid back into this object when a
 * join succeeds. stop tears down the active receiver and drops the pending request, and
 * isRecentlyConnected compares elapsed realtime against the success time plus the validity window.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;

import java.util.Set;

public abstract class BaseWifiConnector implements WifiConnector {
    public static final Logger2 LOG = Logger2.create("dwe");
    public WifiConnectionReceiver activeReceiver;
    public final Context context;
    /**
     * Zero until a join succeeds, which isRecentlyConnected reads as never connected.
     */
    public long connectedAtMillis;
    /**
     * Stays null until bindNetwork runs, and the receiver binds only while it is null.
     */
    public String connectedSsid;
    protected final ConnectivityManager connectivityManager;
    protected final Handler handler;
    private String lastSsid;
    public PlacesHelper pendingRequest;
    private final long validityMillis;
    public final long timeoutMillis;
    protected final WifiManager wifiManager;

    /**
     * j is the validity window used by isRecentlyConnected, and j2 is the timeout given to each
     * WifiConnectionReceiver built on this connector.
     */
    public BaseWifiConnector(Context context, WifiManager wifiManager, long j, long j2) {
        this.context = context;
        this.wifiManager = wifiManager;
        this.validityMillis = j;
        this.timeoutMillis = j2;
        // A no-argument Handler attaches to the constructing thread's Looper, so construction must
        // happen on a thread that has one.
        this.handler = new Handler();
        Object systemService = context.getSystemService("connectivity");
        // Throws NullPointerException before the cast if the connectivity service is unavailable.
        systemService.getClass();
        this.connectivityManager = (ConnectivityManager) systemService;
    }

    static final void notifySuccess(ConnectionListener connectionListener) {
        if (connectionListener != null) {
            connectionListener.onConnected();
        }
    }

    public static final void notifyError(ConnectionListener connectionListener, int i) {
        if (connectionListener != null) {
            connectionListener.onError(i);
        }
    }

    protected abstract void onStopped();

    @Override // unnamed.WifiConnector
    public final void stop() {
        WifiConnectionReceiver wifiConnectionReceiver = this.activeReceiver;
        // With no active receiver this does nothing, so the pending request is cleared only
        // together with a receiver.
        if (wifiConnectionReceiver != null) {
            wifiConnectionReceiver.unregister();
            this.activeReceiver = null;
            this.pendingRequest = null;
        }
    }

    /**
     * Returns true when the callback joined an in-flight request for the same SSID. When a request
     * for a different SSID is pending, that request gets dispatchProgress(0) and is torn down
     * through stop, and false tells the caller to start its own attempt.
     */
    protected final boolean joinPendingRequest(String ssid, ConnectionListener callback) {
        PlacesHelper pendingRequest = this.pendingRequest;
        if (pendingRequest == null) {
            return false;
        }
        if (WifiUtils.sameSsid((String) pendingRequest.first, ssid)) {
            ((Set) pendingRequest.second).add(callback);
            return true;
        }
        pendingRequest.dispatchProgress(0);
        stop();
        return false;
    }

    @Override // unnamed.WifiConnector
    public final boolean isConnectedTo(String ssid) {
        return matchesSsid(ssid);
    }

    @Override // unnamed.WifiConnector
    public final boolean isConnectedToLastSsid() {
        // A null or empty lastSsid returns false without asking the subclass.
        return !TextUtils.isEmpty(this.lastSsid) && matchesSsid(this.lastSsid);
    }

    @Override // unnamed.WifiConnector
    public final boolean isRecentlyConnected() {
        long j = this.connectedAtMillis;
        if (j > 0) {
            // Example: connectedAtMillis 10,000 and validityMillis 5,000 give true until elapsed
            // realtime reaches 15,000.
            return SystemClock.elapsedRealtime() < j + this.validityMillis;
        }
        return false;
    }

    public abstract boolean matchesSsid(String str);

    /**
     * Sends this app's traffic over the joined network and remembers that its SSID is the one
     * bound, so it is bound only once.
     */
    public final void bindNetwork(Network network, String ssid) {
        this.connectivityManager.bindProcessToNetwork(network);
        this.connectedSsid = ssid;
    }

    protected final ConnectionListener createDefaultCallback() {
        return new CallbackDispatcher(this, 3);
    }

    /** Whether the phone's active network has been validated as reaching the internet. */
    @Override // unnamed.WifiConnector
    public final boolean isOnline() {
        NetworkCapabilities capabilities =
                connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
    }

    @Override // unnamed.WifiConnector
    public final void setLastSsid(String str) {
        this.lastSsid = str;
    }
}
