/*
 * Receives devices whose advertisement carries the scanned service, plus scan-stopped notices.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;

public interface BleScanListener {
    void onDeviceFound(BluetoothDevice bluetoothDevice, CastScanRecord castScanRecord);

    void onScanStopped();
}
