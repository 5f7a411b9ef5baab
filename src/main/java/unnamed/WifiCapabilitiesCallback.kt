/*
 * Passes the SSID of a Wi-Fi network to WifiConnectionHelperViewModel each time the network's
 * capabilities change.
 */
package unnamed

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.wifi.WifiInfo
import android.os.Build

import com.google.android.apps.wifisetup.app.setup.WifiConnectionHelperViewModel

/**
 * FLAG_INCLUDE_LOCATION_INFO asks the system not to redact location-sensitive fields such as the
 * SSID; this constructor needs Android S.
 */
class WifiCapabilitiesCallback(private val viewModel: WifiConnectionHelperViewModel) : ConnectivityManager.NetworkCallback(ConnectivityManager.NetworkCallback.FLAG_INCLUDE_LOCATION_INFO) {
    override fun onCapabilitiesChanged(
        network: Network,
        networkCapabilities: NetworkCapabilities
    ) {
        super.onCapabilitiesChanged(network, networkCapabilities)
        // On versions below S, capability changes are ignored; the cast fails if the transport
        // info is not a WifiInfo.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val wifiInfo = networkCapabilities.transportInfo as WifiInfo
            val ssid = WifiUtils.getSsid(wifiInfo)
            viewModel.publishResultForSsid(ssid)
        }
    }
}
