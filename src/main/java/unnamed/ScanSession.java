package unnamed;

import android.bluetooth.BluetoothDevice;

/**
 * What the hotspot scan has found of one device so far: its setup network (a Wi-Fi scan hit) and
 * its Bluetooth advertisement. Each find sets a state bit (2: network, 1: Bluetooth device); the
 * device can be set up once both are known (hasState(3)).
 */
public final class ScanSession {
    private static final int STATE_DEVICE = 1;
    private static final int STATE_NETWORK = 2;

    /** When the session began, from the scanner's clock. */
    public final long startedAt;
    private int state;
    public String ssid;
    public String bssid;
    public boolean wpa2;
    public BluetoothDevice device;
    public BleScanInformation deviceInfo;

    public ScanSession(Clock clock) {
        this.startedAt = clock.now();
    }

    public final void addNetwork(String ssid, String bssid, boolean wpa2) {
        this.ssid = ssid;
        this.bssid = bssid;
        this.wpa2 = wpa2;
        this.state |= STATE_NETWORK;
    }

    public final void addDevice(BluetoothDevice device, BleScanInformation deviceInfo) {
        this.device = device;
        this.deviceInfo = deviceInfo;
        this.state |= STATE_DEVICE;
    }

    /** Whether every bit of the given state has been reached. */
    public final boolean hasState(int wanted) {
        return (state & wanted) == wanted;
    }
}
