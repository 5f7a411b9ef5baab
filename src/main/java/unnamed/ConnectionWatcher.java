/*
 * Waits until the fragment's cast device manager reports state 3 for the device this setup
 * targets, then reports event 14 once, with the bundle it was built with.
 */
package unnamed;

import android.os.Bundle;

public final class ConnectionWatcher implements DeviceStateListener {
    final DeviceSetupFragment2 controller;
    private final Bundle callback;
    private boolean done;

    public ConnectionWatcher(DeviceSetupFragment2 controller, Bundle callback) {
        this.controller = controller;
        done = false;
        this.callback = callback;
    }

    @Override
    public void onDeviceStateChanged(CastRoute route, int currentState){
        if (controller.matchesAppId(route.deviceId)) {
            if (currentState == 3) {
                finish();
            }
        } else return;
    }

    public synchronized void finish() {
        // The done flag and synchronized make finish take effect only once, even if it is called
        // again or from two threads. It also unregisters itself and clears the fragment's
        // reference, which lets PairingCallback build a new watcher later.
        if (!done) {
            done = true;
            controller.castDeviceManager.removeListener(this);
            DeviceSetupFragment2 presenter = controller;
            presenter.connectionWatcher = null;
            presenter.notifyListener(14, callback);
        }
    }
}
