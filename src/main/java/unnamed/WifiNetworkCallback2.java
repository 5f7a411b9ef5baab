/*
 * Network callback for WifiEnableFragment. When a network becomes available and the fragment still
 * has an activity, a SwitchRunnable for the fragment runs on that activity's UI thread. With no
 * activity, the event is dropped.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;
import android.net.ConnectivityManager;
import android.net.Network;

public final class WifiNetworkCallback2 extends ConnectivityManager.NetworkCallback {
   final WifiEnableFragment owner;

   public WifiNetworkCallback2(WifiEnableFragment owner) {
      this.owner = owner;
   }

   @Override
   public final void onAvailable(Network network) {
      network.getClass();
      WifiEnableFragment fragment = this.owner;
      FragmentActivity activity = fragment.getActivity();
      if (activity == null) {
         return;
      }
      activity.runOnUiThread(new SwitchRunnable(fragment, 10));
   }
}
