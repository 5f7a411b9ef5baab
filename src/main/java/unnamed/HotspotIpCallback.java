/*
 * Once the connection to the device's hotspot succeeds, reads an IP address through WifiUtils from
 * the WifiManager. It stores that address as the fragment's device address, with http port 8008
 * and https port 8443, and runs onReady. A connection error and an empty IP both end the step
 * through handleError with code 1, using HOTSPOT_ERROR and INVALID_STATE respectively.
 */
package unnamed;

import android.net.wifi.WifiManager;
import android.text.TextUtils;

public final class HotspotIpCallback implements ConnectionListener {
    final Runnable onReady;
    final DeviceSetupFragment2 controller;
    final SetupEvent step;

    public HotspotIpCallback(DeviceSetupFragment2 controller, Runnable onReady, SetupEvent step) {
        this.controller = controller;
        this.onReady = onReady;
        this.step = step;
    }

    @Override
    public void onError(int errorCode){
        controller.handleError(1, ResultCode.HOTSPOT_ERROR,"Unable to fetch hotspot IP as connection to it failed.", step);
    }


    @Override
    public void onConnected(){
        final String ip = WifiUtils.getIpAddress((WifiManager)controller.getContext().getApplicationContext().getSystemService("wifi"));
        if(!TextUtils.isEmpty(ip)){
            controller.deviceNetAddress = new DeviceAddress(ip, 8008, 8443);
            onReady.run();
         } else {
             Log2.log(DeviceSetupFragment2.LOGGER.atSevere(), "IP address from hotspot connection was null.", '\u0227');
            controller.handleError(1, ResultCode.INVALID_STATE, "IP address from hotspot connection was null.", step);
        }
    }
}
