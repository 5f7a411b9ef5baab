/*
 * On each scan-results broadcast, passes the current results to the scanner. Then, while the
 * scanner still has a listener and is marked started, schedules its timeoutTask after
 * SCAN_TIMEOUT_MILLIS (10 seconds).
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class WifiScanReceiver extends BroadcastReceiver {
    final WifiScanner scanner;

    public WifiScanReceiver(WifiScanner wifiScanner) {
        this.scanner = wifiScanner;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        this.scanner.deliverResults();
        if (this.scanner.listener != null && this.scanner.started) {
            Scheduler.postDelayed(this.scanner.timeoutTask, WifiScanner.SCAN_TIMEOUT_MILLIS);
        }
    }
}
