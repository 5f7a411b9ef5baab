/*
 * Connects to a Wi-Fi network by SSID, retries on error, and routes setup onward once connected.
 * Errors that arrive while the object is not cancelled trigger up to two more connectToNetwork
 * calls; after that the step is logged as 0 and the fallback's onFailed runs. On connection it
 * logs the step as 1, clears the fragment's connectionRetry and reports CONNECT_HOST_NETWORK as
 * stage 2. It then picks the next step from the request's ssid and the session's state.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

final class HostConnectionRetry implements ConnectionListener {
    private final String ssid;
    private final WifiConnector wifiConnector;
    private final ConnectRequest hostInfo;
    private final ActionCallback2 fallback;
    private int attempts = 0;
    /**
     * Set from outside to make both callbacks do nothing, so late results from the connector are
     * ignored.
     */
    public boolean cancelled = false;
    public final SetupEvent step;
    public final ScriptEnvironment dispatcher;

    public HostConnectionRetry(String ssid, WifiConnector wifiConnector, ConnectRequest hostInfo, ActionCallback2 fallback, SetupEvent step, ScriptEnvironment dispatcher, byte[] data) {
        this.ssid = ssid;
        this.wifiConnector = wifiConnector;
        this.hostInfo = hostInfo;
        this.fallback = fallback;
        this.step = step;
        this.dispatcher = dispatcher;
    }

    @Override
    public void onError(int errorCode){
        if (cancelled) {
            return;
        }
        // With attempts starting at 0, the first two errors raise it to 1 and then 2 and retry
        // each time; the third error finds 2 and gives up.
        if (attempts < 2) {
            ++attempts;
            scheduleRetry();
            return;
        }
        ScriptEnvironment scriptEnvironment = dispatcher;
        SetupEvent event = step;
        event.setValue(0);
        scriptEnvironment.logTimedEvent(event);
        fallback.onFailed();
    }

    @Override
    public void onConnected() {
        if (!cancelled) {
            ScriptEnvironment scriptEnvironment = dispatcher;
            SetupEvent event = step;
            event.setValue(1);
            scriptEnvironment.logTimedEvent(event);

            ConnectRequest request = (ConnectRequest) hostInfo;
            DeviceSetupFragment2 controller = request.presenter;
            String ssid = request.ssid;
            DeviceSession session = request.pendingConnection;
            controller.connectionRetry = null;
            controller.eventListener.onRequestEvent(RequestType.CONNECT_HOST_NETWORK, 2);
            SystemClock.elapsedRealtime();
            // An empty ssid skips the connection logic and goes straight to scanning, with no
            // configuration passed.
            if (!TextUtils.isEmpty(ssid)) {
                DeviceInfo config = controller.deviceConfiguration;
                config.ssid = ssid;
                // A connected session scans for the device with the updated configuration.
                // Otherwise a finished session reuses an address, and an unfinished one builds a
                // new connection from the ssid.
                if (!session.connected) {
                    if (session.finished) {
                        DeviceAddress info = controller.deviceNetAddress;
                        // Without a known address the ssid alone is used; with one, its http and
                        // https ports are kept and only the host part becomes the ssid.
                        if(info == null){
                            controller.useNetworkAddress(ssid);
                        } else {
                            final int port = info.httpPort;
                            final int securePort = info.httpsPort;
                            controller.setNetworkAddress(
                                    new DeviceAddress(ssid, port, securePort),
                                    null, null, false);
                        }
                        BrightnessControl connection = controller.getConnection();
                        controller.setActiveConnection(connection);
                        controller.showConnectingDialog(connection, session);
                        return;
                    }
                    controller.showConnectingDialog(controller.createConnection(ssid), session);

                } else {
                    controller.scanForDevice(session, config);
                }
            } else {
                controller.scanForDevice(session, null);
            }
            return;
        }
    }

    /**
     * Passes this object as the listener, so each retried attempt reports back to onError or
     * onConnected here.
     */
    public void scheduleRetry() {
        wifiConnector.connectToNetwork(ssid, this);
    }
}
