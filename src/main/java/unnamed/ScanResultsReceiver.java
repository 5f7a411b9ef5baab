/*
 * Handles a broadcast by pulling the current Wi-Fi scan results from the WifiManager of its
 * WifiScanner2 and feeding each usable network to the host of the scanner's controller. The host
 * must be both a MembersInjectorOne and a Fragment. Each network is logged and added to the host's
 * scan session. Once the session reports state 3, the receiver opens a dialog activity, logs a
 * result event and calls notifyScanFinished.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import java.util.List;
import java.util.Locale;

final class ScanResultsReceiver extends BroadcastReceiver {
    final WifiScanner2 owner;

    public ScanResultsReceiver(final WifiScanner2 scanner) {
        owner = scanner;
    }

    @Override
    public final void onReceive(final Context context, final Intent intent) {
        intent.getBooleanExtra("resultsUpdated", false);
        final WifiScanner2 scanner = this.owner;
        List<ScanResult> scanResults;
        // If getScanResults throws, the failure is logged and the whole broadcast is dropped
        // without processing any result.
        try {
            scanResults = scanner.wifiManager.getScanResults();
            scanResults.size();
            SystemClock.elapsedRealtime();
        }
        catch (RuntimeException ex) {
            Log2.log(WifiScanner2.LOG.entry(), "Could not get Wi-Fi scan results", 'Ϻ', ex);
            return;
        }
        // Skips null entries, networks that WifiUtils rejects, and every result while the scanner
        // has no controller.
        for (final ScanResult scanResult : scanResults) {
            if (scanResult != null) {
                final AnimationEndCallback controller = scanner.controller;
                if (!WifiUtils.isValidNetwork(scanResult.SSID, scanResult.BSSID) || controller == null) {
                    continue;
                }
                // WPA2 is detected as a substring of the capabilities text; empty capabilities
                // count as not WPA2.
                final boolean isWpa2 = !TextUtils.isEmpty(scanResult.capabilities) && scanResult.capabilities.contains("WPA2");
                final String ssid = scanResult.SSID;
                // Locale.US keeps the upper-casing independent of the device locale, so the same
                // BSSID always yields the same string.
                final String bssid = scanResult.BSSID.toUpperCase(Locale.US);
                final MembersInjectorOne injector = (MembersInjectorOne) controller.host;
                final ScriptEnvironment foundLogger = injector.metricsLogger;
                // The found event is logged for every valid network.
                final SetupEvent foundEvent = injector.eventFactory.createEvent(8);
                foundEvent.setStatus(1);
                foundLogger.log(foundEvent);
                if (bssid == null) {
                    continue;
                }
                final MembersInjectorOne sessionHost = (MembersInjectorOne) controller.host;
                // The session is created lazily for the first network that reaches this point and
                // is reused for later results.
                if (sessionHost.scanSession == null) {
                    sessionHost.scanSession = new ScanSession(sessionHost.eventLogger);
                }
                ((MembersInjectorOne) controller.host).scanSession.addNetwork(ssid, bssid, isWpa2);
                // Until the session reports state 3, networks are only collected. After that, the
                // steps below run for each result as it is added.
                if (!((MembersInjectorOne) controller.host).scanSession.hasState(3)) {
                    continue;
                }
                final Fragment hostFragment = (Fragment) controller.host;
                hostFragment.startActivity(DialogFactory.create(hostFragment.requireActivity(), ((MembersInjectorOne) controller.host).scanSession, 0));
                final MembersInjectorOne resultHost = (MembersInjectorOne) controller.host;
                final ScriptEnvironment metricsLogger = resultHost.metricsLogger;
                final SetupEvent resultEvent = resultHost.eventFactory.createEvent(501);
                resultEvent.setStatus(1);
                metricsLogger.log(resultEvent);
                ((MembersInjectorOne) controller.host).notifyScanFinished();
            }
        }
    }
}
