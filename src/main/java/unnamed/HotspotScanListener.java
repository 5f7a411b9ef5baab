/*
 * Receives BLE scan hits for the scan fragment it was built with and turns matching records into
 * pairing attempts. A record needs a non-empty local name and the cast service; it is then passed
 * to the owner's device manager together with the scan start time. A record that has an address
 * does one of two things. It can join a session already in state 2, which starts the DialogFactory
 * intent, logs event 501 with the elapsed time and notifies listeners. Otherwise it starts a fresh
 * session holding only this device.
 */
package unnamed;

import android.os.SystemClock;

import android.bluetooth.BluetoothDevice;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

final class HotspotScanListener implements BleScanListener {
    /**
     * Owning fragment; its fields are read and replaced directly.
     */
    final MembersInjectorOne owner;

    @Override
    public final void onDeviceFound(BluetoothDevice bluetoothDevice, CastScanRecord castScanRecord) {
        if (!TextUtils.isEmpty(castScanRecord.localName) && castScanRecord.hasCastService()) {
            this.owner.wifiState.startBluetoothPairing(bluetoothDevice, castScanRecord.toDeviceInfo(), this.owner.scanStartTime);
            if (castScanRecord.getDeviceAddress() != null) {
                ScanSession session = this.owner.scanSession;
                // With no session, or one not in state 2, a new session replaces it below, and
                // devices in the old session are dropped.
                if (session != null && session.hasState(2)) {
                    session.addDevice(bluetoothDevice, castScanRecord.toDeviceInfo());
                    Fragment fragment = this.owner;
                    fragment.startActivity(DialogFactory.create(fragment.requireActivity(), this.owner.scanSession, 0));
                    ScriptEnvironment metricsLogger = this.owner.metricsLogger;
                    SetupEvent event = this.owner.eventFactory.createEvent(501);
                    event.setValue(1);
                    event.setDuration(SystemClock.elapsedRealtime() - this.owner.scanStartTime);
                    metricsLogger.logTimedEvent(event);
                    this.owner.notifyScanFinished();
                    return;
                }
                this.owner.scanSession = new ScanSession(this.owner.eventLogger);
                this.owner.scanSession.addDevice(bluetoothDevice, castScanRecord.toDeviceInfo());
            }
        }
    }

    @Override
    public final void onScanStopped() {
    }

    public HotspotScanListener(MembersInjectorOne owner) {
        this.owner = owner;
    }
}
