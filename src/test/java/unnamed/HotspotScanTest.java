package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.util.Log;

import com.google.android.apps.wifisetup.app.firstlaunch.FirstLaunchWizardActivity;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * The Wi-Fi scan for device setup hotspots that the wizard's scan page starts: the scanner fragment
 * asks the Wi-Fi manager for a scan and reads its results when they are broadcast, logging a found
 * event (8) for each usable network; a network without an SSID is passed over.
 */
@RunWith(RobolectricTestRunner.class)
public class HotspotScanTest {
  @After
  public void endProcess() {
    AppProcess.end();
  }

  @Before
  public void startProcess() throws Exception {
    AppProcess.begin();
  }

  private static ScanResult network(String ssid, String bssid, String capabilities) {
    ScanResult result = new ScanResult();
    result.SSID = ssid;
    result.BSSID = bssid;
    result.capabilities = capabilities;
    return result;
  }

  @Test
  public void scanPageReadsTheHotspotsTheRadioFinds() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    shadowOf(((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter()).setEnabled(true);
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
    ShadowLog.setLoggable("ClearcutLogger", Log.DEBUG);
    try (DeviceStandIn device = new DeviceStandIn("4f2a9c1e77d0", "Living Room TV", "a4:77:33:10:20:30")) {
      WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
      shadowOf(wifi).setScanResults(Arrays.asList(
          network(device.hotspotSsid(), device.macAddress, "[ESS]"),
          network("", "10:20:30:40:50:60", "[WPA2-PSK-CCMP][ESS]")));
      Intent intent = new Intent(app, FirstLaunchWizardActivity.class);
      FirstLaunchWizardActivity activity = Robolectric.buildActivity(FirstLaunchWizardActivity.class, intent).setup().get();
      activity.nextButton.performClick(); // to the scan page, which starts the scanner fragment
      shadowOf(Looper.getMainLooper()).idle();
      assertEquals(WizardStep.SCAN_DEVICES, activity.getCurrentPage());

      // Clearcut gets an event's type less one (its enum number): the found event 8 logs as 7.
      long found = ShadowLog.getLogsForTag("ClearcutLogger").stream()
          .filter(entry -> entry.msg.contains(" event 7:")).count();
      assertEquals(1, found);
    }
  }
}
