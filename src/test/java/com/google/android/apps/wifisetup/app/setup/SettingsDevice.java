package com.google.android.apps.wifisetup.app.setup;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Random;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;

import unnamed.DeviceInfo;
import unnamed.DeviceStandIn;
import unnamed.EurekaInfoHelper;

/**
 * For the device settings screens' tests: a device stand-in on a loopback address of its own at the
 * port the screens use (8008), and the DeviceInfo the app makes of its eureka_info.
 */
public final class SettingsDevice {
  private SettingsDevice() {}

  static InetAddress freeLoopbackAddress() throws IOException {
    Random random = new Random();
    return InetAddress.getByAddress(new byte[] {127, (byte) (1 + random.nextInt(254)),
        (byte) (1 + random.nextInt(254)), (byte) (1 + random.nextInt(254))});
  }

  public static DeviceStandIn start(String name) throws IOException {
    return new DeviceStandIn("4f2a9c1e77d0", name, "a4:77:33:10:20:30",
        new InetSocketAddress(freeLoopbackAddress(), 8008));
  }

  /** What the device reports in eureka_info, read into a DeviceInfo at the device's address. */
  public static DeviceInfo read(DeviceStandIn device) throws Exception {
    String host = device.getAddress().getHostAddress();
    HttpURLConnection connection =
        (HttpURLConnection) new URL("http://" + host + ":8008/setup/eureka_info").openConnection();
    try (InputStream in = connection.getInputStream()) {
      DeviceInfo info = new DeviceInfo();
      EurekaInfoHelper.populateDeviceInfo(
          new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)), info);
      info.hostAddress = host;
      return info;
    } finally {
      connection.disconnect();
    }
  }

  /** Lets the main looper run while the device answers on other threads, until done or 20 s. */
  public static void idleUntil(BooleanSupplier done) throws InterruptedException {
    idleUntil(done, 200);
  }

  /** The same for at most rounds times 100 ms of the looper's time. */
  public static void idleUntil(BooleanSupplier done, int rounds) throws InterruptedException {
    for (int i = 0; i < rounds && !done.getAsBoolean(); i++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      Thread.sleep(50);
    }
  }
}
