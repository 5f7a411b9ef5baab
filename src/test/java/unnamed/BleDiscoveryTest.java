/*
 * Builds the first-launch wizard with Bluetooth set up, moves to the scan page, waits for the
 * scanner to register its scan callback, then hands that callback a result whose record is parsed
 * from DeviceStandIn's advertisement and looks the device up in the device manager.
 * AppProcess.begin and end run around each test, so the server setting and loopback SSDP address
 * are in place first and the process-wide state is cleared afterwards.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.google.android.apps.wifisetup.app.firstlaunch.FirstLaunchWizardActivity;

import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A device in setup mode found by its BLE beacon (service FEA0) while the wizard scans for
 * devices: the wizard's scanner fragment hands it to the device manager, which holds it by its
 * hotspot BSSID as a device still to be connected.
 */
@RunWith(RobolectricTestRunner.class)
public class BleDiscoveryTest {
  @After
  public void endProcess() {
    // Clears the static logger, flag and session state so the next test's Application configures
    // it again.
    AppProcess.end();
  }

  @Before
  public void startProcess() throws Exception {
    AppProcess.begin();
  }

  @Test
  public void beaconOfDeviceInSetupReachesTheDeviceManager() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    BluetoothAdapter adapter = ((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
    // The adapter is switched on, the BLE feature reported and the permissions granted before the
    // activity is built, so the wizard sees them from its first page.
    shadowOf(adapter).setEnabled(true);
    shadowOf(app.getPackageManager()).setSystemFeature("android.hardware.bluetooth_le", true);
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
    Intent intent = new Intent(app, FirstLaunchWizardActivity.class);
    FirstLaunchWizardActivity activity = Robolectric.buildActivity(FirstLaunchWizardActivity.class, intent).setup().get();
    activity.nextButton.performClick(); // to the scan page, which starts the scanner fragment
    // Runs the work the click posted, so getCurrentPage reflects the page change.
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(WizardStep.SCAN_DEVICES, activity.getCurrentPage());

    // The scan starts on the scanner's executor.
    Set<ScanCallback> callbacks = shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks();
    // Polls up to 100 times, 20 ms apart, re-reading the callback set each round; it stops as soon
    // as one callback is registered.
    for (int i = 0; i < 100 && callbacks.isEmpty(); i++) {
      Thread.sleep(20);
      callbacks = shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks();
    }
    assertEquals(1, callbacks.size());

    try (DeviceStandIn device = new DeviceStandIn("4f2a9c1e77d0", "Living Room TV", "a4:77:33:10:20:30")) {
      // The Bluetooth address given here differs from the device's hotspot BSSID; the lookup below
      // goes by the BSSID.
      ScanResult beacon = new ScanResult(adapter.getRemoteDevice("5C:E5:0C:11:22:33"),
          ScanRecord.parseFromBytes(device.bleAdvertisement()), -60, System.nanoTime());
      // 1 is ScanSettings.CALLBACK_TYPE_ALL_MATCHES.
      callbacks.iterator().next().onScanResult(1, beacon);
      shadowOf(Looper.getMainLooper()).idle();

      CastDeviceManager2 devices = (CastDeviceManager2)
          ((AppComponent) ((ComponentHolder) app).generatedComponent()).requestFactory.get();
      CastRoute found = null;
      // Keeps the last route whose key matches; found stays null if none does, which assertNotNull
      // reports.
      for (Object route : devices.getDevices()) {
        if (device.hotspotBssid().equals(((CastRoute) route).getDeviceKey())) {
          found = (CastRoute) route;
        }
      }
      assertNotNull(found);
      // Still connecting: the device was seen but not yet joined; its name and SSID suffix come
      // from the advertisement.
      assertTrue(found.isConnecting());
      assertEquals("Living Room TV", found.info.name);
      assertEquals(device.hotspotSsidSuffix(), found.bleInfo.ssidSuffix);
    }
  }
}
