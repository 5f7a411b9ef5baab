package com.google.android.apps.wifisetup.app.devicebootstrap;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.google.android.apps.wifisetup.app.devices.manager.DeviceScannerLifecycleObserver;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppComponent;
import unnamed.CastDeviceManager2;
import unnamed.CastRoute;
import unnamed.ComponentHolder;
import unnamed.DevicePredicates;
import unnamed.DeviceStandIn;
import unnamed.DisplayConfig;
import unnamed.RouteProvider;
import unnamed.SessionState;

/**
 * The start command's hub (-Dstart.hub=bulb-1=aa:bb:cc:00:00:01,...): a device stand-in listing
 * those bootstrap devices (lights, by Wi-Fi), found by the app's discovery before the bootstrap
 * activity starts; and the devices the app finds through it, as a caller hands them on.
 */
public final class BootstrapHub {
  private BootstrapHub() {}

  public static DeviceStandIn start(String devices) throws Exception {
    DeviceStandIn hub = new DeviceStandIn("7c1e0d2a9b44", "Kitchen speaker", "a4:77:33:10:20:31");
    for (String device : devices.split(",")) {
      String id = device.substring(0, device.indexOf('='));
      hub.addBootstrapDevice(id, id, "light", "WIFI", device.substring(device.indexOf('=') + 1));
    }
    AppComponent component = (AppComponent) ((ComponentHolder) RuntimeEnvironment.getApplication()).generatedComponent();
    CastDeviceManager2 found = (CastDeviceManager2) component.requestFactory.get();
    // The app looks for devices while in front (Robolectric starts no content providers, so the
    // process lifecycle doesn't say so).
    new DeviceScannerLifecycleObserver(found, (RouteProvider) component.dispatcherFactory.get()).onStart(null);
    ((SessionState) component.appHelper.get()).setVisible(true);
    shadowOf(Looper.getMainLooper()).idle();
    hub.announce();
    // Found once its answer (an aogh_supported device) is read.
    for (int i = 0; i < 100 && !ready(found.filterDevices(DevicePredicates.defaultFilter)); i++) {
      idle(100);
    }
    return hub;
  }

  private static boolean ready(List<CastRoute> devices) {
    return !devices.isEmpty() && devices.get(0).isReady();
  }

  /** The devices of those ids, as a first run of the activity (no entry point: it only scans) finds them. */
  public static ArrayList<DisplayConfig> found(Intent intent, String ids) {
    Intent scanIntent = new Intent(intent);
    scanIntent.removeExtra(BootstrapSetupHostActivity.EXTRA_ENTRY_POINT);
    BootstrapSetupHostActivity scan = Robolectric.buildActivity(BootstrapSetupHostActivity.class, scanIntent).setup().get();
    List<String> wanted = Arrays.asList(ids.split(","));
    ArrayList<DisplayConfig> devices = new ArrayList<>();
    for (int i = 0; i < 100 && devices.size() < wanted.size(); i++) {
      idle(100);
      devices.clear();
      for (Object device : scan.setupViewModel.filters) {
        if (wanted.contains(((DisplayConfig) device).getName())) devices.add((DisplayConfig) device);
      }
    }
    return devices;
  }

  /** Lets the main looper and the hub's and the app's threads run for about that long. */
  public static void idle(int millis) {
    for (int i = 0; i < millis / 50; i++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
      try {
        Thread.sleep(50);
      } catch (InterruptedException e) {
        return;
      }
    }
  }
}
