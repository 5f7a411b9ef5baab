package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.android.apps.wifisetup.app.devices.manager.DeviceScannerLifecycleObserver;

import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A Cast device announced on the network reaches the device manager through the app's route
 * provider, and its own answer to /setup/eureka_info becomes the route's DeviceInfo.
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

    try (DeviceStandIn device = new DeviceStandIn("4f2a9c1e77d0", "Living Room TV", "a4:77:33:10:20:30")) {
      device.announce();
      List<CastRoute> found = devices.filterDevices(DevicePredicates.defaultFilter);
      // The device answers on another thread; its answer comes back through the main looper.
      for (int i = 0; i < 100 && (found.size() != 1 || !found.get(0).isReady()); i++) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Thread.sleep(50);
        found = devices.filterDevices(DevicePredicates.defaultFilter);
      }
      assertEquals(1, found.size());
      assertTrue(found.get(0).isReady());
      assertEquals("Living Room TV", found.get(0).info.name);
    }
  }
}
