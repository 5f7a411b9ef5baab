package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.android.apps.wifisetup.app.devices.manager.DeviceScannerLifecycleObserver;

import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Cast devices announced on the network reach the device manager through the app's route
 * provider, and each one's own answer to /setup/eureka_info becomes its route's DeviceInfo.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceDiscoveryTest {
  @After
  public void endProcess() {
    AppProcess.end();
  }

  @Test
  public void announcedDeviceIsReadIntoTheDeviceList() throws Exception {
    AppComponent app = (AppComponent) ((ComponentHolder) RuntimeEnvironment.getApplication()).generatedComponent();
    CastDeviceManager2 devices = (CastDeviceManager2) app.requestFactory.get();
    // What the wizard's started lifecycle module and the app coming to the front do.
    new DeviceScannerLifecycleObserver(devices, (RouteProvider) app.dispatcherFactory.get()).onStart(null);
    ((SessionState) app.appHelper.get()).setVisible(true);
    shadowOf(Looper.getMainLooper()).idle(); // discovery runs before the device shows up

    try (DeviceStandIn device = new DeviceStandIn("4f2a9c1e77d0", "Living Room TV", "a4:77:33:10:20:30");
        // The manager tells devices apart by address, so the second one has a loopback address of its own.
        DeviceStandIn other = new DeviceStandIn("9b0c11d2e3f4", "Kitchen", "a4:77:33:10:20:31",
            new InetSocketAddress("127.0.0.2", 0))) {
      // The second device sends its uptime as text; the parser reads no number from it and goes on.
      other.deviceInfoAsSent.put("uptime", "unknown");
      device.announce();
      other.announce();
      List<CastRoute> found = devices.filterDevices(DevicePredicates.defaultFilter);
      // The devices answer on other threads; their answers come back through the main looper.
      for (int i = 0; i < 100 && (found.size() != 2 || !found.get(0).isReady() || !found.get(1).isReady()); i++) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Thread.sleep(50);
        found = devices.filterDevices(DevicePredicates.defaultFilter);
      }
      assertEquals(2, found.size());
      assertTrue(found.get(0).isReady() && found.get(1).isReady());
      DeviceInfo living = found.get(0).info.name.equals("Living Room TV") ? found.get(0).info : found.get(1).info;
      DeviceInfo kitchen = living == found.get(0).info ? found.get(1).info : found.get(0).info;
      assertEquals("Living Room TV", living.name);
      assertEquals(120500L, living.uptimeMillis);
      assertEquals("Kitchen", kitchen.name);
      assertEquals(0L, kitchen.uptimeMillis);
    }
  }
}
