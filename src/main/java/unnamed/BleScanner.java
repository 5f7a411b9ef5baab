/*
 * Runs BLE scans through the platform BluetoothLeScanner and reports matching devices to one
 * BleScanListener. startScanning needs Bluetooth enabled and a listener set. It then creates a
 * fresh BleScanCallback2, schedules one task after 20 seconds and runs another on the injected
 * executor. The callback feeds every sighted address into recordAddress, which can signal
 * onScanStopped, and stopScanning uses the stored callback to flush and stop the scan.
 */
package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.os.ParcelUuid;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public final class BleScanner implements BleScanController {
    public static final Logger2 LOGGER = Logger2.forName("dsm");
    public static final ParcelUuid SERVICE_UUID = ParcelUuid.fromString("0000FEA0-0000-1000-8000-00805F9B34FB");
    public final BluetoothManager bluetoothManager;
    public BleScanListener listener;
    private boolean paused;
    public ScanCallback scanCallback;
    /**
     * Distinct device addresses in first-seen order; this class never removes entries, so the list
     * only grows.
     */
    private final List seenAddresses;
    private final Executor executor;
    /**
     * Incremented for each new address and decremented for each repeat, so it can fall below the
     * list size and below zero.
     */
    private int deviceCount;

    public BleScanner(BluetoothManager bluetoothManager, Executor executor) {
        this.bluetoothManager = bluetoothManager;
        this.executor = executor;
        this.seenAddresses = new ArrayList();
        this.deviceCount = 0;
    }

    public final boolean isBluetoothEnabled() {
        BluetoothAdapter adapter = this.bluetoothManager.getAdapter();
        return adapter != null && adapter.isEnabled();
    }

    @Override // unnamed.BleScanController
    public final void pause() {
        this.paused = true;
        stopScanning();
    }

    /**
     * A repeat lowers deviceCount and, unless paused, fires onScanStopped once the count is at
     * most three quarters of the distinct-address total. Example: 4 addresses seen, count 4; one
     * repeat gives 3, and 3 <= 4 * 0.75, so the listener is told.
     */
    public final void recordAddress(String address) {
        if (this.seenAddresses.contains(address)) {
            this.deviceCount--;
            int size = this.seenAddresses.size();
            if (this.deviceCount <= size * 0.75f && !this.paused) {
                BleScanListener bleScanListener = this.listener;
                if (bleScanListener != null) {
                    bleScanListener.onScanStopped();
                    return;
                }
                return;
            }
            return;
        }
        this.seenAddresses.add(address);
        this.deviceCount++;
    }

    @Override // unnamed.BleScanController
    public final void setListener(BleScanListener bleScanListener) {
        this.listener = bleScanListener;
    }

    @Override // unnamed.BleScanController
    public final void startScanning() {
        if (isBluetoothEnabled()) {
            if (this.listener != null) {
                this.scanCallback = new BleScanCallback2(this);
                Scheduler.postDelayed(new TaskRunnable2(this, 12), 20000L);
                this.executor.execute(new TaskRunnable2(this, 13));
                return;
            }
            return;
        }
        Log2.log(LOGGER.getTagName(), "BLE scanning not started - Bluetooth not enabled.", '\u03be');
    }

    @Override // unnamed.BleScanController
    public final void stopScanning() {
        // Without a callback, as before the first startScanning, there is no scan to stop.
        if (isBluetoothEnabled() && this.scanCallback != null) {
            try {
                BluetoothLeScanner bluetoothLeScanner = this.bluetoothManager.getAdapter().getBluetoothLeScanner();
                // Flushing first delivers results the controller has batched to the callback
                // before the callback is detached.
                bluetoothLeScanner.flushPendingScanResults(this.scanCallback);
                bluetoothLeScanner.stopScan(this.scanCallback);
            } catch (IllegalStateException | NullPointerException e) {
                // getBluetoothLeScanner can return null, or the stack can reject calls, when
                // Bluetooth is turning off; both cases are logged, not thrown.
                Log2.logWithException(LOGGER.getTag(), "A low level exception in stopping the BLE Scanner", '\u03bc', e);
            }
        }
    }
}
