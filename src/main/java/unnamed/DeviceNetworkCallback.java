/*
 * Network callback for WifiNetworkViewModel. When a network becomes available, it publishes the
 * Cast route matching the view model's deviceKey to mutableState, but only if the phone appears to
 * be on that device's network. An empty key or no matching route only logs a warning and leaves
 * the state unchanged.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public final class DeviceNetworkCallback extends ConnectivityManager.NetworkCallback {
   final WifiNetworkViewModel owner;

   public DeviceNetworkCallback(WifiNetworkViewModel owner) {
      this.owner = owner;
   }

   @Override
   public final void onAvailable(Network network) {
      network.getClass();
      super.onAvailable(network);
      WifiNetworkViewModel viewModel = this.owner;
      if (viewModel.deviceKey.length() == 0) {
         WifiNetworkViewModel.logger.atWarning().withSiteId(275).log("Not proceeding: Device key is empty.");
      } else {
         List devices = viewModel.deviceRepository.filterDevices(new DeviceKeyPredicate(viewModel));
         devices.getClass();
         // When several routes share the key, only the first match is used.
         CastRoute element = (CastRoute) (devices.isEmpty() ? null : devices.get(0));
         if (element == null) {
            LogBuilder logger = WifiNetworkViewModel.logger.atWarning();
            String deviceKey = viewModel.deviceKey;
            logger.withSiteId(274).log("Not proceeding: No device found for %s key.", deviceKey);
         } else {
            String ssid = WifiUtils.getSsid(viewModel.wifiManager);
            String gateway = WifiUtils.getGatewayAddress(viewModel.wifiManager);
            String dns = WifiUtils.getDnsAddress(viewModel.wifiManager);
            // getClass throws NullPointerException if either the phone's SSID or the route's SSID
            // is null.
            ssid.getClass();
            String deviceSsid = element.getSsid();
            deviceSsid.getClass();
            // Proceed only when the SSID matches and the gateway or DNS server is the fixed setup address.
            if (Objects.equals(ssid, deviceSsid) && Arrays.asList(new String[]{gateway, dns}).contains("192.168.255.249")) {
               // Example: the phone's SSID equals the route's SSID, and the DNS address is the
               // setup address while the gateway is not. The list still contains the address, so
               // the route is published.
               viewModel.mutableState.setValue(element);
            }
         }
      }
   }
}
