/*
 * Reacts to a network becoming available by running SwitchRunnable kind 18 on the setup activity's
 * UI thread.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;

import com.google.android.apps.wifisetup.app.setup.DeviceSetupActivity;

public final class WifiNetworkCallback3 extends ConnectivityManager.NetworkCallback {
    public final DeviceSetupActivity activity;

    public WifiNetworkCallback3(DeviceSetupActivity deviceSetupActivity) {
        this.activity = deviceSetupActivity;
    }

    @Override
    public final void onAvailable(Network network) {
        super.onAvailable(network);
        // Network callbacks arrive off the main thread, so the work is posted through
        // runOnUiThread.
        this.activity.runOnUiThread(new SwitchRunnable(this, 18));
    }
}
