package com.google.android.apps.wifisetup.app.setup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.google.android.apps.wifisetup.R;
import com.google.android.apps.wifisetup.app.setup.nightmode.NightModeManagementActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppProcess;
import unnamed.DeviceStandIn;
import unnamed.ScheduleWindow;

/** The night-mode screen changes the device's night mode over its local API. */
@RunWith(RobolectricTestRunner.class)
public class NightModeManagementActivityTest {
  @After
  public void endProcess() {
    AppProcess.end();
  }

  private static NightModeManagementActivity open(DeviceStandIn device) throws Exception {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), NightModeManagementActivity.class)
        .putExtra("deviceConfiguration", SettingsDevice.read(device));
    return Robolectric.buildActivity(NightModeManagementActivity.class, intent).setup().get();
  }

  private static double startHour(DeviceStandIn device) {
    return device.nightMode.optJSONArray("windows").optJSONObject(0).optDouble("start_hour");
  }

  @Test
  public void newScheduleStartReachesTheDevice() throws Exception {
    try (DeviceStandIn device = SettingsDevice.start("Kitchen speaker")) {
      NightModeManagementActivity activity = open(device);
      // The start time of the first window, picked in the screen's time picker.
      activity.onDayOrderChanged(0, 0);
      // Running the main looper lets the picker fragment be added before it is looked up by tag.
      shadowOf(Looper.getMainLooper()).idle();
      DialogFragment picker = (DialogFragment) activity.getSupportFragmentManager()
          .findFragmentByTag("TimePickerDialogFragment");
      TimePickerDialog dialog = (TimePickerDialog) picker.getDialog();
      // 23:30 becomes 23.5 hours, the value both the poll and the check expect; with the old 06:00
      // end the length is 0.5 to midnight plus 6, or 6.5.
      dialog.updateTime(23, 30);
      dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
      // idleUntil returns quietly when its rounds run out, so it is the assertion below that
      // reports a change that never arrived.
      SettingsDevice.idleUntil(() -> startHour(device) == 23.5);
      ScheduleWindow window = (ScheduleWindow) SettingsDevice.read(device).nightMode.windows.get(0);
      assertEquals(23.5, window.startHour, 0.001);
      // From 23:30 to the window's old end at 06:00.
      assertEquals(6.5, window.lengthHours, 0.001);
    }
  }

  @Test
  public void deviceThatDoesNotAnswerEndsTheProgress() throws Exception {
    // The device is closed right after the screen has read its setup, so the toggle below goes to
    // an address that no longer answers.
    DeviceStandIn device = SettingsDevice.start("Kitchen speaker");
    NightModeManagementActivity activity;
    try {
      activity = open(device);
    } finally {
      device.close();
    }
    activity.findViewById(R.id.night_mode_enabled_switch).performClick();
    View progress = activity.findViewById(R.id.night_mode_progress);
    // The progress view shows as soon as the switch is pressed, before any answer could come.
    assertEquals(View.VISIBLE, progress.getVisibility());
    SettingsDevice.idleUntil(() -> progress.getVisibility() == View.GONE);
    assertEquals(View.GONE, progress.getVisibility());
    // The device's settings were not answered, so the shown ones stay those it reported.
    assertFalse(activity.deviceInfo.nightMode.enabled);
  }

  @Test
  public void startWithoutTheDeviceEndsWithoutACrash() {
    // No deviceConfiguration extra is given; the screen is expected to finish itself, and
    // destroy() checks that teardown also passes with nothing loaded.
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), NightModeManagementActivity.class);
    NightModeManagementActivity activity =
        Robolectric.buildActivity(NightModeManagementActivity.class, intent).setup().destroy().get();
    assertTrue(activity.isFinishing());
  }
}
