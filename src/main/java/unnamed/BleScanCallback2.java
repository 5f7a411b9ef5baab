/*
 * Filters BLE scan results for a BleScanner. A result advertising SERVICE_UUID is parsed into a
 * CastScanRecord and handed to the scanner's listener, and device addresses go to recordAddress,
 * which counts repeat sightings. Single and batched results both go through handleScanResult.
 */
package unnamed;

import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.os.ParcelUuid;

import java.util.List;

final class BleScanCallback2 extends ScanCallback {
    final BleScanner scanner;

    public BleScanCallback2(BleScanner bleScanner) {
        this.scanner = bleScanner;
    }

    private final void handleScanResult(ScanResult scanResult) {
        ScanRecord scanRecord = scanResult.getScanRecord();
        // Results with no record or no advertised service UUIDs are logged and dropped before
        // recordAddress, so they never count as sightings.
        if (scanRecord == null || scanRecord.getServiceUuids() == null) {
            Log2.log(BleScanner.LOGGER.getTagName(), "Found a scan result without a valid scan record", '\u03b5');
            return;
        }
        for (ParcelUuid uuid : scanRecord.getServiceUuids()) {
            if (BleScanner.SERVICE_UUID.getUuid().equals(uuid.getUuid())) {
                BleScanListener bleScanListener = this.scanner.listener;
                // With no listener the address is still recorded, and the method returns on the
                // first matching UUID.
                if (bleScanListener == null) {
                    this.scanner.recordAddress(scanResult.getDevice().getAddress());
                    return;
                }
                byte[] bytes = scanRecord.getBytes();
                // Without raw bytes there is nothing to parse, and this return also skips
                // recording the address.
                if (bytes == null) {
                    Log2.log(BleScanner.LOGGER.getTagName(), "Bytes for the ScanRecord are null.", '\u03b6');
                    return;
                }
                bleScanListener.onDeviceFound(scanResult.getDevice(), CastScanRecord.parse(bytes));
            }
        }
        // Non-matching results reach this line, and so do matches after delivery, because the loop
        // does not break after a match.
        this.scanner.recordAddress(scanResult.getDevice().getAddress());
    }

    @Override // android.bluetooth.le.ScanCallback
    public final void onBatchScanResults(List<ScanResult> list) {
        // Each batched result is handled in list order, exactly like a single result.
        for (ScanResult scanResult : list) {
            Logger2 logger2 = BleScanner.LOGGER;
            scanResult.getDevice().getAddress();
            scanResult.getDevice().getName();
            handleScanResult(scanResult);
        }
    }

    @Override // android.bluetooth.le.ScanCallback
    public final void onScanFailed(int i) {
        Logger2 logger2 = BleScanner.LOGGER;
    }

    @Override // android.bluetooth.le.ScanCallback
    public final void onScanResult(int i, ScanResult scanResult) {
        Logger2 logger2 = BleScanner.LOGGER;
        scanResult.getDevice().getAddress();
        scanResult.getDevice().getName();
        handleScanResult(scanResult);
    }
}
