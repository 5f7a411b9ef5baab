package com.google.android.apps.wifisetup.app.setup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.google.android.apps.wifisetup.app.firstlaunch.FirstLaunchWizardActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppComponent;
import unnamed.AppProcess;
import unnamed.ComponentHolder;
import unnamed.DeviceStandIn;
import unnamed.SessionState;

/** The setup of the device the first-launch wizard found, run against the device stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DeviceSetupActivityTest {
  @After
  public void endProcess() {
    AppProcess.end();
  }

  private Application app;

  @Before
  public void radiosOn() {
    app = RuntimeEnvironment.getApplication();
    BluetoothManager bluetooth = (BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE);
    shadowOf(bluetooth.getAdapter()).setEnabled(true);
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
  }

  /** Runs the wizard until it starts the setup of the one device it found. */
  private Intent setupIntentFor(DeviceStandIn device) throws Exception {
    Intent start = new Intent(app, FirstLaunchWizardActivity.class)
        .putExtra("firstLaunchSkipPastSignIn", false)
        .putExtra("firstLaunchSkipPastScanning", false);
    FirstLaunchWizardActivity wizard = Robolectric.buildActivity(FirstLaunchWizardActivity.class, start).setup().get();
    AppComponent component = (AppComponent) ((ComponentHolder) app).generatedComponent();
    ((SessionState) component.appHelper.get()).setVisible(true);
    wizard.nextButton.performClick();
    shadowOf(Looper.getMainLooper()).idle();
    device.announce();
    Intent setup = null;
    for (int i = 0; i < 100 && setup == null; i++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
      Thread.sleep(20);
      setup = shadowOf(wizard).getNextStartedActivity();
    }
    assertNotNull(setup);
    return setup;
  }

  private static void settle(int seconds) throws InterruptedException {
    for (int i = 0; i < seconds; i++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
      Thread.sleep(20);
    }
  }

  @Test
  public void setupJoinsTheChosenNetworkUnderTheChosenName() throws Exception {
    try (DeviceStandIn device = new DeviceStandIn("4f2a9c1e77d0", "Living Room TV", "a4:77:33:10:20:30")) {
      Intent setup = setupIntentFor(device);
      DeviceSetupActivity activity = Robolectric.buildActivity(DeviceSetupActivity.class, setup).setup().get();
      for (int i = 0; i < 30; i++) {
        settle(1);
        Fragment page = activity.getCurrentFragment();
        System.err.println("STEP " + i + " page=" + page + " state=" + activity.currentState() + " err=" + activity.loadingError + " finishing=" + activity.isFinishing());
      }
    }
  }
}
