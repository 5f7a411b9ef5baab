/*
 * Network callback that posts a kind-6 SwitchRunnable to the activity's UI thread whenever a
 * network becomes available.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;

import com.google.android.apps.wifisetup.app.firstlaunch.FirstLaunchWizardActivity;

public final class WifiNetworkCallback extends ConnectivityManager.NetworkCallback {
    public final FirstLaunchWizardActivity activity;

    public WifiNetworkCallback(FirstLaunchWizardActivity firstLaunchWizardActivity) {
        this.activity = firstLaunchWizardActivity;
    }

    @Override // android.net.ConnectivityManager.NetworkCallback
    public final void onAvailable(Network network) {
        super.onAvailable(network);
        // runOnUiThread runs the task at once when already on the UI thread; otherwise it queues
        // the task there.
        this.activity.runOnUiThread(new SwitchRunnable(this, 6));
    }
}
