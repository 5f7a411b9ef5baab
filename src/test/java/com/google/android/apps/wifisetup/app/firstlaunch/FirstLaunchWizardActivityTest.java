/*
 * Runs FirstLaunchWizardActivity through its pages under Robolectric, starting each test from a
 * fresh AppProcess and an enabled shadow Bluetooth adapter. A test clicks nextButton or calls the
 * activity directly, drains or advances the paused main looper, and then reads getCurrentPage, the
 * next started activity or isFinishing. The paths covered are an empty scan ending on
 * TROUBLESHOOT, one announced device leading to DeviceSetupActivity, a denied location permission
 * finishing the wizard, and back presses on the first page.
 */
package com.google.android.apps.wifisetup.app.firstlaunch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Before;
import com.google.android.apps.wifisetup.app.setup.DeviceSetupActivity;

import org.junit.After;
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
import unnamed.WizardStep;

/** The first-launch wizard as MainActivity opens it, with Robolectric's shadows as the phone's radios. */
@RunWith(RobolectricTestRunner.class)
public class FirstLaunchWizardActivityTest {
  @After
  public void endProcess() {
    AppProcess.end();
  }

  @Before
  public void startProcess() throws Exception {
    AppProcess.begin();
  }

  /**
   * Set in radiosOn before each test, and read by start and by the permission grants.
   */
  private Application app;

  @Before
  public void radiosOn() {
    app = RuntimeEnvironment.getApplication();
    BluetoothManager bluetooth = (BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE);
    // The wizard runs with the shadow Bluetooth adapter reported as enabled.
    shadowOf(bluetooth.getAdapter()).setEnabled(true);
  }

  private FirstLaunchWizardActivity start() {
    // Both skip extras are false, so the wizard opens on WELCOME, as the first test asserts.
    Intent intent = new Intent(app, FirstLaunchWizardActivity.class)
        .putExtra("firstLaunchSkipPastSignIn", false)
        .putExtra("firstLaunchSkipPastScanning", false);
    return Robolectric.buildActivity(FirstLaunchWizardActivity.class, intent).setup().get();
  }

  @Test
  public void scanWithoutDevicesEndsOnTroubleshootPage() {
    // With all three permissions granted, next from WELCOME goes straight to SCAN_DEVICES; without
    // them, as in deniedLocationPermissionEndsTheFlow, it lands on LOCATION_PERMISSION.
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
    FirstLaunchWizardActivity activity = start();
    assertEquals(WizardStep.WELCOME, activity.getCurrentPage());

    activity.nextButton.performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(WizardStep.SCAN_DEVICES, activity.getCurrentPage());

    // Advancing the looper clock by two minutes fires the scan's delayed callbacks while no device
    // has answered, so the wizard moves to TROUBLESHOOT.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
    assertEquals(WizardStep.TROUBLESHOOT, activity.getCurrentPage());
  }

  @Test
  public void oneDeviceFoundStartsItsSetup() throws Exception {
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
    // The try-with-resources block closes the device after the test, even when an assertion fails.
    try (DeviceStandIn device = new DeviceStandIn("4f2a9c1e77d0", "Living Room TV", "a4:77:33:10:20:30")) {
      FirstLaunchWizardActivity activity = start();
      // What the process lifecycle does when the app comes to the front (Robolectric starts no
      // content providers, so ProcessLifecycleOwner does not run here).
      AppComponent component = (AppComponent) ((ComponentHolder) app).generatedComponent();
      ((SessionState) component.appHelper.get()).setVisible(true);
      activity.nextButton.performClick();
      shadowOf(Looper.getMainLooper()).idle();
      assertEquals(WizardStep.SCAN_DEVICES, activity.getCurrentPage());
      device.announce();
      Intent setup = null;
      // The device answers on another thread; the scan ends on the main looper.
      for (int i = 0; i < 100 && setup == null; i++) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Thread.sleep(20);
        setup = shadowOf(activity).getNextStartedActivity();
      }
      // Only the target class name is compared; the intent's extras are not checked.
      assertEquals(DeviceSetupActivity.class.getName(), setup.getComponent().getClassName());
    }
  }

  @Test
  public void deniedLocationPermissionEndsTheFlow() {
    FirstLaunchWizardActivity activity = start();
    activity.nextButton.performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(WizardStep.LOCATION_PERMISSION, activity.getCurrentPage());

    activity.nextButton.performClick();
    // Clicking next on the permission page must request ACCESS_FINE_LOCATION first.
    assertEquals(Manifest.permission.ACCESS_FINE_LOCATION,
        shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
    // The grant result -1 is PackageManager.PERMISSION_DENIED, passed straight to the callback in
    // place of a system dialog.
    activity.onRequestPermissionsResult(1, new String[] {Manifest.permission.ACCESS_FINE_LOCATION}, new int[] {-1});
    shadowOf(Looper.getMainLooper()).idle();
    // isFinishing is true once finish() has been called, which means the flow ended without moving
    // to another page.
    assertTrue(activity.isFinishing());
  }

  @Test
  public void backOnTheFirstPageLeavesLaterBacksWorking() {
    FirstLaunchWizardActivity activity = start();
    // Going back on WELCOME must leave the wizard on WELCOME, and a later next followed by back
    // must still return there.
    activity.goToPreviousPage();
    assertEquals(WizardStep.WELCOME, activity.getCurrentPage());
    activity.nextButton.performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(WizardStep.LOCATION_PERMISSION, activity.getCurrentPage());
    activity.goToPreviousPage();
    assertEquals(WizardStep.WELCOME, activity.getCurrentPage());
  }
}
