/*
 * Follows one attempt to join targetSsid through Wi-Fi and supplicant broadcasts and reports the
 * result to the callback. Success records the connection time, and can bind the process to the
 * network. Error code 1 means authentication failure, 0 a FAILED state or a connection to another
 * network, 2 a disconnect after a poor-link check, and 3 an abort. Each terminal outcome
 * unregisters first. Every unregister call ends with the connector's onStopped, so tearing down
 * this receiver also notifies the connector.
 */
package unnamed;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.SystemClock;

public final class WifiConnectionReceiver extends Disposable implements RegisteredReceiver {
    public final ConnectionListener callback;
    final BaseWifiConnector manager;
    private final boolean bindToNetwork;
    private NetworkInfo.DetailedState lastDetailedState;
    private Runnable pendingTimeout;
    private final String targetSsid;
    /**
     * Stays true until a broadcast arrives with a state other than CONNECTED. While it is true, a
     * CONNECTED broadcast for another SSID is tolerated rather than failing.
     */
    private boolean initialState = true;

    public WifiConnectionReceiver(BaseWifiConnector baseWifiConnector, String str, boolean z, ConnectionListener connectionListener) {
        // The context, handler and timeout all come from the owning connector.
        super(baseWifiConnector.context, baseWifiConnector.handler, baseWifiConnector.timeoutMillis);
        this.manager = baseWifiConnector;
        this.targetSsid = str;
        this.bindToNetwork = z;
        this.callback = connectionListener;
    }

    private final void cancelPendingTimeout() {
        Runnable runnable = this.pendingTimeout;
        if (runnable != null) {
            this.manager.handler.removeCallbacks(runnable);
            this.pendingTimeout = null;
        }
    }

    @Override // unnamed.Disposable
    public final IntentFilter getIntentFilter() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.wifi.STATE_CHANGE");
        intentFilter.addAction("android.net.wifi.supplicant.STATE_CHANGE");
        return intentFilter;
    }

    @Override // unnamed.Disposable
    public final void onAborted() {
        BaseWifiConnector.notifyError(this.callback, 3);
    }

    @Override // unnamed.Disposable
    public final void onReceive(Intent intent) {
        String action = intent.getAction();
        boolean equals = "android.net.wifi.supplicant.STATE_CHANGE".equals(action);
        if (equals) {
            // A value of 1 is WifiManager.ERROR_AUTHENTICATING. Other supplicant state changes are
            // ignored.
            if (intent.getIntExtra("supplicantError", -1) == 1) {
                Log2.log(BaseWifiConnector.LOG.tag(), "Authentication error when trying to connect.", (char) 1066);
                unregister();
                BaseWifiConnector.notifyError(this.callback, 1);
                return;
            }
            return;
        }
        if ("android.net.wifi.STATE_CHANGE".equals(action)) {
            NetworkInfo networkInfo = (NetworkInfo) intent.getParcelableExtra("networkInfo");
            // Throws if the broadcast carries no network info.
            networkInfo.getClass();
            NetworkInfo.State state2 = networkInfo.getState();
            NetworkInfo.DetailedState detailedState = networkInfo.getDetailedState();
            String extractSsid = WifiUtils.extractSsid(networkInfo, this.manager.wifiManager);
            boolean sameSsid = WifiUtils.sameSsid(this.targetSsid, extractSsid);
            // FAILED is checked before the state switch, so it ends the attempt whatever the
            // coarse state is.
            if (detailedState == NetworkInfo.DetailedState.FAILED) {
                unregister();
                BaseWifiConnector.notifyError(this.callback, 0);
                return;
            }
            switch (state2) {
                case CONNECTED:
                    if (sameSsid) {
                        if (this.bindToNetwork) {
                            BaseWifiConnector baseWifiConnector = this.manager;
                            // Binds only if no SSID has been bound on the connector yet. If
                            // findNetwork returns null, success is still reported without binding.
                            if (baseWifiConnector.connectedSsid == null) {
                                Network findNetwork = WifiUtils.findNetwork(baseWifiConnector.connectivityManager, this.targetSsid);
                                if (findNetwork != null) {
                                    this.manager.bindNetwork(findNetwork, this.targetSsid);
                                }
                            }
                        }
                        unregister();
                        // Feeds isRecentlyConnected.
                        this.manager.connectedAtMillis = SystemClock.elapsedRealtime();
                        BaseWifiConnector.notifySuccess(this.callback);
                        return;
                    } else if (this.initialState) {
                        // Schedules the 8-second runnable only when a callback exists, on API 29
                        // or later, and none is already pending. Example: a first CONNECTED for
                        // another SSID posts it, and a CONNECTING broadcast within 8 seconds
                        // cancels it.
                        if (this.callback != null && Build.VERSION.SDK_INT >= 29 && this.pendingTimeout == null) {
                            this.pendingTimeout = new TaskRunnable2(this, 20);
                            this.manager.handler.postDelayed(this.pendingTimeout, 8000L);
                            return;
                        }
                        return;
                    } else {
                        // Once a non-CONNECTED state has been seen, being connected to a different
                        // SSID counts as failure.
                        unregister();
                        BaseWifiConnector.notifyError(this.callback, 0);
                        return;
                    }
                case CONNECTING:
                    this.initialState = false;
                    cancelPendingTimeout();
                    if (sameSsid) {
                        // Only the target network's detailed state is remembered, for the
                        // DISCONNECTED check below.
                        this.lastDetailedState = detailedState;
                        return;
                    }
                    return;
                case DISCONNECTED:
                    this.initialState = false;
                    cancelPendingTimeout();
                    NetworkInfo.DetailedState detailedState2 = this.lastDetailedState;
                    // Only a disconnect right after VERIFYING_POOR_LINK on the target fails the
                    // attempt. Other disconnects leave it waiting for a later broadcast or the
                    // timeout.
                    if (detailedState2 != null && detailedState2 == NetworkInfo.DetailedState.VERIFYING_POOR_LINK) {
                        unregister();
                        BaseWifiConnector.notifyError(this.callback, 2);
                        return;
                    }
                    return;
                default:
                    this.initialState = false;
                    cancelPendingTimeout();
                    return;
            }
        }
    }

    @Override // unnamed.Disposable
    public final void unregister() {
        // The guard means repeated calls do not unregister the receiver or remove the timeout
        // twice.
        if (this.registered) {
            try {
                this.context.unregisterReceiver(this.receiver);
            } catch (IllegalArgumentException e) {
                // The receiver may already have been unregistered.
            }
            this.handler.removeCallbacks(this.timeoutRunnable);
            this.registered = false;
        }
        // Runs on every call, even when already unregistered, so a subclass can see onStopped more
        // than once.
        this.manager.onStopped();
    }
}
