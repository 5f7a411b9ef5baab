/*
 * Network callback that, once a network becomes available, asks the view model to publish a result
 * and passes null as the SSID.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;

import com.google.android.apps.wifisetup.app.setup.WifiConnectionHelperViewModel;

public final class NetworkAvailableCallback extends ConnectivityManager.NetworkCallback {
    final WifiConnectionHelperViewModel viewModel;

    public NetworkAvailableCallback(WifiConnectionHelperViewModel model) {
        viewModel = model;
    }

    @Override
    public final void onAvailable(Network network) {
        // getClass() makes a null network fail with NullPointerException before anything is
        // published.
        network.getClass();
        super.onAvailable(network);
        viewModel.publishResultForSsid(null);
    }
}
