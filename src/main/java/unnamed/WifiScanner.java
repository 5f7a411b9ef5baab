/*
 * Watches Wi-Fi scan results for one access point, chosen by BSSID, and reports its SSID to a
 * TextCallback. onSelected must come first to set the callback, target and hidden-network flag.
 * onStop then marks the scan started, checks current results and, if still started, registers the
 * results receiver and requests a scan. Each broadcast rechecks results and schedules timeoutTask;
 * onStart undoes all of this by clearing the flag and listener, cancelling the task and
 * unregistering the receiver.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import java.time.Duration;
import java.util.List;
import java.util.Locale;

public final class WifiScanner implements ScanCallback2 {
    private static final Logger2 LOGGER = Logger2.forName("dso");
    public static final long SCAN_TIMEOUT_MILLIS = Duration.ofSeconds(10).toMillis();
    private String bssid;
    private final Context context;
    private boolean hiddenSsid;
    public TextCallback listener;
    private final IntentFilter intentFilter;
    public final Runnable timeoutTask;
    private final BroadcastReceiver resultsReceiver;
    private final WifiManager wifiManager;
    public boolean started;

    public WifiScanner(Context context, WifiManager wifiManager) {
        this.timeoutTask = new TaskRunnable2(this, 14);
        this.context = context;
        this.wifiManager = wifiManager;
        this.intentFilter = new IntentFilter("android.net.wifi.SCAN_RESULTS");
        this.resultsReceiver = new WifiScanReceiver(this);
    }

    public final void deliverResults() {
        if (this.listener == null) {
            return;
        }
        List<ScanResult> list;
        try {
            // Permission failures surface as runtime exceptions such as SecurityException; they
            // are logged and this pass is skipped.
            list = this.wifiManager.getScanResults();
        } catch (RuntimeException e) {
            Log2.logWithException(LOGGER.getTagName(), "Could not get Wi-Fi scan results.", '\u03c3', e);
            return;
        }
        for (ScanResult scanResult : list) {
            // With hiddenSsid true only results with an empty SSID count; with it false only named
            // networks count.
            if (scanResult != null && TextUtils.isEmpty(scanResult.SSID) == this.hiddenSsid) {
                String upperCase = scanResult.BSSID.toUpperCase(Locale.ENGLISH);
                String[] strArr = WifiUtils.OUI_PREFIXES;
                int length = strArr.length;
                // Only the first two OUI prefixes are tried. The first prefix that matches ends
                // the search, whether or not the full BSSID equals the target.
                for (int i = 0; i < 2; i++) {
                    if (upperCase.startsWith(strArr[i])) {
                        // Both sides are uppercased with a fixed locale, so a lowercase target
                        // still matches.
                        if (this.bssid.toUpperCase(Locale.ENGLISH).equals(upperCase)) {
                            TextCallback textCallback = this.listener;
                            if (textCallback != null) {
                                textCallback.onResult(scanResult.SSID);
                            }
                        }
                        break;
                    }
                }
            }
        }
    }

    @Override // unnamed.ScanCallback2
    public final void onStart() {
        this.started = false;
        this.listener = null;
        Scheduler.cancel(this.timeoutTask);
        try {
            this.context.unregisterReceiver(this.resultsReceiver);
        } catch (IllegalArgumentException unused) {
        }
    }

    @Override // unnamed.ScanCallback2
    public final void onStop() {
        if (this.listener == null) {
            Log2.logWithLevel(LogUtil.FATAL_LEVEL, "No listener was set.", '\u03c2', LOGGER);
            return;
        }
        this.started = true;
        deliverResults();
        // Rechecked because a result delivered above may lead to onStart, which clears started and
        // stops a new scan from being requested.
        if (this.started) {
            startScanning();
        }
    }

    @Override // unnamed.ScanCallback2
    public final void onSelected(TextCallback textCallback, String str, boolean z) {
        if (str == null) {
            Log2.logWithLevel(LogUtil.FATAL_LEVEL, "bssid cannot be null.", '\u03c4', LOGGER);
        } else {
            this.listener = textCallback;
            this.bssid = str;
            this.hiddenSsid = z;
        }
    }

    public final void startScanning() {
        this.context.registerReceiver(this.resultsReceiver, this.intentFilter);
        if (!this.wifiManager.startScan()) {
            Log2.log(LOGGER.getTagName(), "Could not start scan", '\u03c5');
        }
    }
}
