/*
 * Holds the Context, the WifiManager whose scan results ScanResultsReceiver reads, a receiver
 * bound to this scanner, and a mutable controller.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.net.wifi.WifiManager;

public final class WifiScanner2
{
    public static final Logger2 LOG;
    public final Context context;
    public long lastScanTime;
    public final BroadcastReceiver scanReceiver;
    public final WifiManager wifiManager;
    /**
     * While this is null, the receiver skips every scan result.
     */
    public AnimationEndCallback controller;
    
    public WifiScanner2(final Context context, final WifiManager wifiManager) {
        super();
        this.context = context;
        this.wifiManager = wifiManager;
        this.scanReceiver = new ScanResultsReceiver(this);
    }
    
    static {
        LOG = Logger2.forName("dto");
    }
}
