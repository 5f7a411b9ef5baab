/*
 * Forwards route found and lost events to the lifecycle observer's device provider. For a found
 * event only the RouteInfo is passed on, and the CastDevice is dropped.
 */
package unnamed;

import com.google.android.apps.wifisetup.app.devices.manager.DeviceScannerLifecycleObserver;
import com.google.android.gms.cast.CastDevice;

public final class ScannerCallback implements RouteListener {

  final DeviceScannerLifecycleObserver observer;


  public ScannerCallback(DeviceScannerLifecycleObserver observer) {

    this.observer = observer;
  }

  @Override
  public final void onDeviceFound(
          RouteInfo discoveredDevice, CastDevice device) {
    observer.deviceProvider.onDeviceFound(discoveredDevice);
  }

  @Override
  public final void onDeviceLost(CastDevice castDevice) {
    observer.deviceProvider.onDeviceLost(castDevice);

  }

}
