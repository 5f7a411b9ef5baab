/*
 * Listens to a BLE scan for the device whose address is stored in the fragment's device
 * configuration, and ends that setup step either way. A record that has the cast service and a
 * matching address logs the step as 1 and stops the scan. It then copies the record's capabilities
 * and protocol version into the configuration and reports event 6 with a bundle. A scan that stops
 * without a match logs 2 and reports event 6 as DEVICE_NOT_FOUND.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;
import android.os.Bundle;

public final class BleScanCallback implements BleScanListener {
    /**
     * Start time of the scan, passed on to listeners under the key scanStart.
     */
    final long scanStart;
    final SetupEvent step;
    final DeviceSetupFragment2 controller;
    final BleScanController scanCallback;

    public BleScanCallback(DeviceSetupFragment2 controller, long scanStart, SetupEvent step, BleScanController scanCallback) {
        this.controller = controller;
        this.scanStart = scanStart;
        this.step = step;
        this.scanCallback = scanCallback;
    }

    @Override
    public void onScanStopped(){
        ScriptEnvironment scriptEnvironment = controller.scriptEnvironment;
        SetupEvent event = step;
        event.setValue(2);
        scriptEnvironment.logTimedEvent(event);
         scanCallback.setListener(null);
         scanCallback.stopScanning();
        controller.notifyError(6, null, SetupError.DEVICE_NOT_FOUND, null, null);
    }
    @Override
    public void onDeviceFound(BluetoothDevice bluetoothDevice, CastScanRecord castScanRecord){
        // Records without the cast service are ignored, and scanning goes on.
        if (!castScanRecord.hasCastService()) {
            return;
        }

        castScanRecord.getDeviceAddress();
        String address = controller.deviceConfiguration.deviceAddress;

        if (castScanRecord.getDeviceAddress().equals(controller.deviceConfiguration.deviceAddress)) {
            System.currentTimeMillis();


            ScriptEnvironment scriptEnvironment = controller.scriptEnvironment;
            SetupEvent event = step;
            event.setValue(1);
            scriptEnvironment.logTimedEvent(event);
            scanCallback.setListener(null);
            scanCallback.stopScanning();
            controller.deviceConfiguration.setCapabilities(castScanRecord.getCapabilities());
            controller.deviceConfiguration.protocolVersion = castScanRecord.getProtocolVersion();
            controller.setBluetoothDevice(bluetoothDevice);
            Bundle bundle = new Bundle();
            // The keys BleScanInformation, bleDevice and scanStart are what listeners of event 6
            // receive.
            bundle.putParcelable("BleScanInformation", castScanRecord.toDeviceInfo());
            bundle.putParcelable("bleDevice", bluetoothDevice);
            bundle.putLong("scanStart", scanStart);
            controller.notifyListener(6, bundle);
        }

    }
}
