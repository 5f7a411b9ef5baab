/*
 * Retained fragment that runs one combined Wi-Fi and BLE hotspot scan at a time and restarts it
 * each time a timeout elapses. enableScan marks the fragment started, and startScanIfReady then
 * registers for scan results, starts both scanners and posts a timeout. The timeout calls
 * stopScan(true), which logs the first round once, notifies listeners and starts the next round.
 * onPause stops without a rescan and onResume starts again if the scan is still enabled. onDetach
 * drops the receiver, so no new round can begin.
 */
package unnamed;

import com.google.android.apps.wifisetup.R;

import androidx.fragment.app.Fragment;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.SystemClock;

import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class MembersInjectorOne extends Fragment {
    public SingletonComponentImpl keyMapProvider;
    public ScanSession scanSession;
    public WifiScanner2 scanReceiver;
    public LazyProvider providerFactory;
    public Clock eventLogger;
    public ScriptEnvironment metricsLogger;
    public BootstrapEventLogger eventFactory;
    private BleScanController bleScanner;
    private SetupEvent scanEvent;
    private long scanDelayMs;
    private boolean scanning;
    private boolean started;
    public long scanStartTime;
    public SessionState flowContext;
    public CastDeviceManager2 wifiState;
    /**
     * Copy-on-write, so listeners may be added or removed while the loops below iterate, without
     * ConcurrentModificationException.
     */
    private final Set listeners = new CopyOnWriteArraySet();
    /**
     * Set after the first logged stop and never reset, so each fragment instance reports only one
     * scan result.
     */
    private boolean stopLogged = false;
    /**
     * Kind 0 calls stopScan(true), so each timeout starts a new round.
     */
    private final Runnable scanTimeoutTask = new TaskRunnable(this, 0);

    @Override
    public final void onResume() {
        super.onResume();
        startScanIfReady();
    }

    @Override
    public final void onPause() {
        super.onPause();
        stopScan(false);
    }

    @Override
    public final void onAttach(Context context) {
        ((ComponentProvider) context.getApplicationContext()).getSingletonComponent().inject(this);
        super.onAttach(context);
        this.scanReceiver.controller = new AnimationEndCallback(this);
        // Without BLE scanning, bleScanner stays null and only the Wi-Fi scan runs.
        if (Preconditions2.isBleScanAvailable(context)) {
            this.bleScanner = (BleScanController) this.providerFactory.get();
            this.bleScanner.setListener(new HotspotScanListener(this));
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Retained, so the scan state survives configuration changes; the timeout comes from an
        // integer resource in milliseconds.
        setRetainInstance(true);
        this.scanDelayMs = (long) getResources().getInteger(R.integer.device_destination_scan_timeout_ms);
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        // With scanReceiver null, startScanIfReady and stopScan do nothing until the next attach.
        this.scanReceiver.controller = null;
        this.scanReceiver = null;
        BleScanController scanner = this.bleScanner;
        if (scanner != null) {
            scanner.setListener(null);
            this.bleScanner = null;
        }
    }

    public final void enableScan() {
        this.started = true;
        startScanIfReady();
    }

    /** Turns the scanning on (as enableScan) or off, stopping a running scan without a rescan. */
    public final void setScanEnabled(boolean enabled) {
        if (enabled) {
            enableScan();
            return;
        }
        this.started = false;
        stopScan(false);
    }

    public final void notifyScanFinished() {
        // Calls onFailed on each listener; HotspotScanListener calls this after starting the
        // pairing dialog intent.
        for (StatusListener listener : (Set<StatusListener>) this.listeners) {
            listener.onFailed();
        }
    }

    public final synchronized void notifyScanResults() {
        // Listeners receive onStarted only while the device manager reports a connection;
        // otherwise nothing is sent.
        if (this.wifiState.isConnected()) {
            Iterator it = this.listeners.iterator();
            while (it.hasNext()) {
                ((StatusListener) it.next()).onStarted();
            }
        }
    }

    private final void startScanIfReady() {
        // All three guards must hold: the scan is enabled, no round is running and a receiver is
        // attached. Repeated calls therefore start at most one round.
        if (this.started && !this.scanning && this.scanReceiver != null) {
            SetupEvent event = this.eventFactory.createEvent(7);
            event.setValue(1);
            this.scanEvent = event;
            this.scanning = true;
            this.scanStartTime = SystemClock.elapsedRealtime();
            WifiScanner2 receiver = this.scanReceiver;
            receiver.lastScanTime = SystemClock.elapsedRealtime();
            IntentFilter intentFilter = new IntentFilter("android.net.wifi.SCAN_RESULTS");
            receiver.context.registerReceiver(receiver.scanReceiver, intentFilter);
            // A refused Wi-Fi scan is only logged; the BLE scan and the timeout still start.
            if (!receiver.wifiManager.startScan()) {
                Log2.log(WifiScanner2.LOG.atWarning(), "Could not start hotspot scan", (char) 1020);
            }
            BleScanController scanner = this.bleScanner;
            if (scanner != null) {
                scanner.startScanning();
            }
            Scheduler.postDelayed(this.scanTimeoutTask, this.scanDelayMs);
        }
    }

    public final void stopScan(boolean rescan) {
        // Returns at once unless a round is running, so a second stop has no effect.
        if (this.scanning && this.scanReceiver != null) {
            this.scanning = false;
            Scheduler.removeCallbacks(this.scanTimeoutTask);
            WifiScanner2 receiver = this.scanReceiver;
            try {
                receiver.context.unregisterReceiver(receiver.scanReceiver);
            } catch (IllegalArgumentException ignored) {
                // The receiver was not registered.
            }
            if (Preconditions2.isBleScanAvailable(requireActivity())) {
                BleScanController scanner = this.bleScanner;
                if (scanner != null) {
                    scanner.stopScanning();
                }
            }
            notifyScanResults();
            if (!this.stopLogged) {
                // The logged value is 1 for a timeout rescan. Otherwise it is 2 if the device
                // manager still reports scanning and 3 if not. The count is the manager's device
                // count at the moment of the stop.
                if (!rescan) {
                    if (this.wifiState.isScanning()) {
                        this.scanEvent.setValue(2);
                    } else {
                        this.scanEvent.setValue(3);
                    }
                } else {
                    this.scanEvent.setValue(1);
                }
                this.scanEvent.setCount(this.wifiState.getDeviceCount());
                this.metricsLogger.logTimedEvent(this.scanEvent);
                this.stopLogged = true;
            }
            // Listeners get onStopped before the next round starts, so while the fragment is
            // enabled and resumed a new round begins every scanDelayMs.
            if (rescan) {
                if (!this.listeners.isEmpty()) {
                    for (StatusListener listener : (Set<StatusListener>) this.listeners) {
                        listener.onStopped();
                    }
                }
                startScanIfReady();
            }
        }
    }
}
