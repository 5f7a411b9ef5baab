package unnamed;

/**
 * State of one attempt to join a device's hotspot: the hotspot's SSID, who hears which SSID was
 * tried once the attempt ends, who hears of the connection, and whether the attempt is still
 * running. CallbackDispatcher (kinds 0 and 2) ends the attempt.
 */
public final class HotspotController {
    /** Hears the SSID of a hotspot connection attempt that has ended. */
    public interface SsidReporter {
        void report(String ssid);
    }

    public final String ssid;
    public final SsidReporter ssidReporter;
    public ConnectionListener connectionListener;
    public boolean connecting;

    public HotspotController(String ssid, SsidReporter ssidReporter, ConnectionListener connectionListener) {
        this.ssid = ssid;
        this.ssidReporter = ssidReporter;
        this.connectionListener = connectionListener;
        this.connecting = true;
    }
}
