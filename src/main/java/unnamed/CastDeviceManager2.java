/*
 * Declares what a Cast device manager offers: looking up and filtering known routes, scanning,
 * connecting and disconnecting, launching apps, Bluetooth pairing, and registering state and
 * status listeners. Because it extends DeviceStateListener, every implementation also receives
 * device state changes itself.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;

import com.google.android.gms.cast.CastDevice;

import java.util.List;
import java.util.function.Predicate;

/** Represents an object that manages Cast devices. */
public interface CastDeviceManager2 extends DeviceStateListener {
  int getDeviceCount();

  CastRoute findDevice(String deviceKey);

  List getDevices();

  List getRelatedDevices(CastRoute device);

  void addListener(DeviceStateListener listener);

  void setStatusListener(StatusListener listener);

  void connectDevice(CastRoute device, ScanInterval relaunch);

  void launchApp(String appId, DeviceInfo device, CastDevice castDevice);

  void startBluetoothPairing(BluetoothDevice device, BleScanInformation scanInfo, long timeoutMs);

  void onSessionChanged(String deviceKey, String newAppId, boolean isConnecting);

  void disconnectDevice(CastRoute device);

  void removeListener(DeviceStateListener listener);

  void startScan();

  void stopScan();

  boolean isScanning();

  boolean isConnected();

  void onDeviceFound(RouteInfo device);

  List filterDevices(Predicate predicate);

  void onDeviceLost(CastDevice castDevice);

  void clearDevices();
}
