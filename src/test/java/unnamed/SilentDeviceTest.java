package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import org.robolectric.shadows.ShadowLog;

/**
 * A Cast route is announced but its device does not answer /setup/eureka_info: the failed info
 * request (after its retries) leaves the route in the device manager's list, as it was seen on
 * the network just now, but without device info: not ready.
 */
@RunWith(RobolectricTestRunner.class)
public class SilentDeviceTest {
  @After
  public void endProcess() {
    AppProcess.end();
  }

  private static boolean infoRequestFailed() {
    return ShadowLog.getLogs().stream().anyMatch(entry -> entry.msg.contains("GetDeviceInfo requests failed"));
  }

  @Test
  public void announcedDeviceThatDoesNotAnswerStaysNotReady() throws Exception {
    AppComponent app = (AppComponent) ((ComponentHolder) RuntimeEnvironment.getApplication()).generatedComponent();
    CastDeviceManager2 devices = (CastDeviceManager2) app.requestFactory.get();
    new DeviceScannerLifecycleObserver(devices, (RouteProvider) app.dispatcherFactory.get()).onStart(null);
    ((SessionState) app.appHelper.get()).setVisible(true);
    shadowOf(Looper.getMainLooper()).idle();

    try (DeviceStandIn device = new DeviceStandIn("9b0c2d4e6f81", "Kitchen Speaker", "a4:77:33:10:20:40")) {
      device.stopAnswering();
      device.announce();
      // Each try fails on another thread and comes back through the main looper, which waits
      // out the retry delays.
      for (int i = 0; i < 200 && !infoRequestFailed(); i++) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Thread.sleep(50);
      }
      assertTrue(infoRequestFailed());
      List<CastRoute> listed = devices.getDevices();
      assertEquals(1, listed.size());
      assertFalse(listed.get(0).isReady());
    }
  }
}
