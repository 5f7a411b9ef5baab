/*
 * Routes connection outcomes to one of three owner types, with the kind number picking the branch.
 * Kinds 0 and 2 act on a HotspotController, kind 1 acts on a CastLogDownloader, and any other kind
 * acts on a BaseWifiConnector. The constructors only store the owner and the kind, so the caller
 * must pair them correctly; a mismatch fails with a ClassCastException at the first callback.
 * onConnected and onError share the same branch layout, and for kind 0 both end the same way: they
 * report the SSID and clear the connecting flag.
 */
package unnamed;

import android.net.wifi.WifiManager;
import android.text.TextUtils;

import java.util.Set;

public final class CallbackDispatcher implements ConnectionListener {
    private final int kind;
    /**
     * Held as Object and cast inside each callback to the type the current kind expects.
     */
    final Object target;

    public CallbackDispatcher(CastLogDownloader owner, int kind) {
        this.kind = kind;
        this.target = owner;
    }

    public CallbackDispatcher(HotspotController owner, int kind) {
        this.kind = kind;
        this.target = owner;
    }

    public CallbackDispatcher(BaseWifiConnector owner, int kind) {
        this.kind = kind;
        this.target = owner;
    }

    /**
     * Reports only when an SSID is set; a null SSID is skipped without any call.
     */
    private void reportSsid() {
        HotspotController controller = (HotspotController) target;
        String ssid = controller.ssid;
        if (ssid != null) {
            controller.ssidReporter.report(ssid);
        }
    }

    @Override
    public final void onConnected() {
        switch (this.kind) {
            case 0: {
                reportSsid();
                ((HotspotController) target).connecting = false;
                return;
            }
            case 1: {
                CastLogDownloader owner = (CastLogDownloader) this.target;
                // A non-null receiver makes this callback close the downloader instead of starting
                // a connection.
                if (owner.broadcastReceiver != null) {
                    owner.close();
                    return;
                }
                WifiManager wm = (WifiManager) owner.activity.getApplicationContext().getSystemService("wifi");
                String ip = WifiUtils.getIpAddress(wm);
                // A null or empty IP both stop here after the log entry, so no connect attempt is
                // made.
                if (TextUtils.isEmpty(ip)) {
                    Log2.log(CastLogDownloader.LOGGER.newEntry(), "Hotspot IP address is null.", '\u00c0');
                    return;
                }
                CastLogDownloader owner2 = (CastLogDownloader) this.target;
                String deviceName = owner2.deviceName;
                // Without a device name there is nothing to connect to, and the callback ends
                // quietly.
                if (deviceName != null) {
                    owner2.connect(deviceName, ip);
                    return;
                }
                return;
            }
            case 2: {
                HotspotController controller = (HotspotController) this.target;
                ConnectionListener listener = controller.connectionListener;
                // The stored listener must be a WifiSwitchCallback here, or the cast fails.
                if (listener != null) {
                    ((WifiSwitchCallback) listener).finishWifiSwitch();
                }
                return;
            }
            default: {
                BaseWifiConnector bw = (BaseWifiConnector) this.target;
                bw.activeReceiver = null;
                PlacesHelper slot = bw.pendingRequest;
                if (slot != null) {
                    // The request is cleared before any listener runs, so it is notified at most
                    // once, even if a listener triggers another connection event.
                    bw.pendingRequest = null;
                    // Iteration holds the set's own monitor, so code that changes the set under
                    // the same lock cannot alter it mid-loop.
                    synchronized (slot.second) {
                        for (ConnectionListener l : (Set<ConnectionListener>) slot.second) {
                            l.onConnected();
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void onError(int errCode) {
        switch (this.kind) {
            case 0: {
                HotspotController controller = (HotspotController) this.target;
                reportSsid();
                controller.connecting = false;
                return;
            }
            case 1:
                LogBuilder lb = (LogBuilder) CastLogDownloader.LOGGER.newEntry();
                ((LogBuilder) lb.withLine(194)).log("Connection failed to device with error: %d", errCode);
                ((CastLogDownloader) this.target).close();
                return;
            case 2: {
                HotspotController controller = (HotspotController) this.target;
                ConnectionListener listener = controller.connectionListener;
                if (listener != null) {
                    listener.onError(errCode);
                }
                return;
            }
            default:
                // Failure mirrors success: the receiver and the pending request are cleared, then
                // the error code reaches the request once.
                BaseWifiConnector bw = (BaseWifiConnector) this.target;
                bw.activeReceiver = null;
                PlacesHelper slot = bw.pendingRequest;
                if (slot != null) {
                    bw.pendingRequest = null;
                    slot.dispatchProgress(errCode);
                    return;
                }
        }
    }
}
