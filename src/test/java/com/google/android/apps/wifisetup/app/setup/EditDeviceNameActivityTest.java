package com.google.android.apps.wifisetup.app.setup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.google.android.apps.wifisetup.R;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

import unnamed.AppProcess;
import unnamed.DeviceStandIn;

/** The rename screen saves the device's new name on the device. */
@RunWith(RobolectricTestRunner.class)
public class EditDeviceNameActivityTest {
  /**
   * JUnit runs this after every test here, even a failed one, so each test starts with the app
   * process ended.
   */
  @After
  public void endProcess() {
    AppProcess.end();
  }

  private static EditDeviceNameActivity rename(DeviceStandIn device, String newName) throws Exception {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditDeviceNameActivity.class)
        .putExtra("device-name", device.name)
        .putExtra("deviceConfiguration", SettingsDevice.read(device));
    EditDeviceNameActivity activity =
        Robolectric.buildActivity(EditDeviceNameActivity.class, intent).setup().get();
    ((EditText) activity.findViewById(R.id.device_name)).setText(newName);
    // Calling onOptionsItemSelected with a RoboMenuItem runs the save handler without inflating or
    // showing the menu.
    activity.onOptionsItemSelected(new RoboMenuItem(R.id.menu_save));
    return activity;
  }

  @Test
  public void newNameReachesTheDevice() throws Exception {
    try (DeviceStandIn device = SettingsDevice.start("Kitchen speaker")) {
      EditDeviceNameActivity activity = rename(device, "Bedroom speaker");
      // The save is asynchronous; finishing marks that it has completed.
      SettingsDevice.idleUntil(activity::isFinishing);
      // The name is read back from the device rather than taken from the activity, so this proves
      // it was sent.
      assertEquals("Bedroom speaker", SettingsDevice.read(device).name);
      assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
      // The result carries the new name under the same "device-name" key the screen was opened
      // with.
      assertEquals("Bedroom speaker", shadowOf(activity).getResultIntent().getStringExtra("device-name"));
    }
  }

  @Test
  public void emptyNameIsRefusedAndNothingIsSent() throws Exception {
    try (DeviceStandIn device = SettingsDevice.start("Kitchen speaker")) {
      // A name of only spaces is expected to be refused like an empty one.
      EditDeviceNameActivity activity = rename(device, "   ");
      // Idling runs any work the save posted before the checks, so a posted finish would still be
      // caught.
      shadowOf(android.os.Looper.getMainLooper()).idle();
      assertFalse(activity.isFinishing());
      assertNotNull(((TextInputLayout) activity.findViewById(R.id.device_name_text_input_layout)).getError());
      // The device keeps its old name, showing that nothing was sent.
      assertEquals("Kitchen speaker", SettingsDevice.read(device).name);
    }
  }

  @Test
  public void deviceThatDoesNotAnswerLeavesTheScreenOpen() throws Exception {
    DeviceStandIn device = SettingsDevice.start("Kitchen speaker");
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditDeviceNameActivity.class)
        .putExtra("device-name", device.name)
        .putExtra("deviceConfiguration", SettingsDevice.read(device));
    device.close();
    EditDeviceNameActivity activity =
        Robolectric.buildActivity(EditDeviceNameActivity.class, intent).setup().get();
    ((EditText) activity.findViewById(R.id.device_name)).setText("Bedroom speaker");
    activity.onOptionsItemSelected(new RoboMenuItem(R.id.menu_save));
    TextInputLayout layout = activity.findViewById(R.id.device_name_text_input_layout);
    // The failed save surfaces as an error on the input layout, so the test waits for one to
    // appear.
    SettingsDevice.idleUntil(() -> layout.getError() != null);
    // getError returns a CharSequence, so it is turned into a String to compare with the resource
    // text.
    assertEquals(activity.getString(R.string.device_name_not_saved), String.valueOf(layout.getError()));
    assertFalse(activity.isFinishing());
  }
}
