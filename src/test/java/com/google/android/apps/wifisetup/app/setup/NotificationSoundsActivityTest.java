package com.google.android.apps.wifisetup.app.setup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.google.android.apps.wifisetup.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppProcess;
import unnamed.DeviceStandIn;
import unnamed.ToggleState;

/** The notification sounds screen reads the device's setting and turns it off. */
@RunWith(RobolectricTestRunner.class)
public class NotificationSoundsActivityTest {
  @After
  public void endProcess() {
    AppProcess.end();
  }

  private static NotificationSoundsActivity open(DeviceStandIn device) throws Exception {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), NotificationSoundsActivity.class)
        .putExtra("deviceConfiguration", SettingsDevice.read(device));
    return Robolectric.buildActivity(NotificationSoundsActivity.class, intent).setup().get();
  }

  @Test
  public void soundsTurnedOffReachTheDevice() throws Exception {
    try (DeviceStandIn device = SettingsDevice.start("Kitchen speaker")) {
      NotificationSoundsActivity activity = open(device);
      View content = activity.findViewById(R.id.content_view);
      // Content becomes visible once the screen has the device's setting, so the checks below see
      // ON and an unchecked switch.
      SettingsDevice.idleUntil(() -> content.getVisibility() == View.VISIBLE);
      assertEquals(ToggleState.ON, activity.deviceConfiguration.notificationSoundsState);
      assertFalse(activity.soundSwitch.isChecked());

      activity.findViewById(R.id.sounds_row).performClick();
      // Both sides are polled because the device and the app's copy of its configuration update
      // separately.
      SettingsDevice.idleUntil(() -> !device.notificationsEnabled
          && activity.deviceConfiguration.notificationSoundsState == ToggleState.OFF);
      assertFalse(device.notificationsEnabled);
      assertTrue(activity.soundSwitch.isChecked());
    }
  }

  @Test
  public void deviceThatStopsAnsweringKeepsTheSwitchAtItsSetting() throws Exception {
    DeviceStandIn device = SettingsDevice.start("Kitchen speaker");
    NotificationSoundsActivity activity;
    try {
      activity = open(device);
      View content = activity.findViewById(R.id.content_view);
      SettingsDevice.idleUntil(() -> content.getVisibility() == View.VISIBLE);
    } finally {
      // Closing only after the content has loaded leaves the screen holding the device's last
      // answer, ON.
      device.close();
    }
    activity.findViewById(R.id.sounds_row).performClick();
    // The switch flips at once on the press, before the device has answered.
    assertTrue(activity.soundSwitch.isChecked());
    // The failed change puts the switch back to what the device last reported.
    SettingsDevice.idleUntil(() -> !activity.soundSwitch.isChecked());
    assertFalse(activity.soundSwitch.isChecked());
    assertEquals(ToggleState.ON, activity.deviceConfiguration.notificationSoundsState);
  }
}
