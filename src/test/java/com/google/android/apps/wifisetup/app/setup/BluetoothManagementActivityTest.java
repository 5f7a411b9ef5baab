package com.google.android.apps.wifisetup.app.setup;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.apps.wifisetup.R;
import com.google.android.apps.wifisetup.app.setup.bluetooth.BluetoothManagementActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AppProcess;
import unnamed.DeviceStandIn;

/** The Bluetooth screen lists the devices bonded to the device and unpairs one. */
@RunWith(RobolectricTestRunner.class)
public class BluetoothManagementActivityTest {
  @After
  public void endProcess() {
    AppProcess.end();
  }

  @Test
  public void unpairedDeviceLeavesTheDevicesBondedList() throws Exception {
    try (DeviceStandIn device = SettingsDevice.start("Kitchen speaker")) {
      device.bond("Headphones", "00:11:22:33:44:55");
      device.bond("Car", "66:77:88:99:aa:bb");
      Intent intent = new Intent(RuntimeEnvironment.getApplication(), BluetoothManagementActivity.class)
          .putExtra("deviceConfiguration", SettingsDevice.read(device));
      BluetoothManagementActivity activity =
          Robolectric.buildActivity(BluetoothManagementActivity.class, intent).setup().get();
      // The bonded list arrives asynchronously, so the test waits for it; the following assertion
      // still fails if the wait runs out.
      SettingsDevice.idleUntil(() -> activity.adapter.getItemCount() == 2);
      assertEquals(2, activity.adapter.getItemCount());
      RecyclerView list = activity.findViewById(R.id.recycler_view);
      // A measure spec of 0 is UNSPECIFIED, so the list sizes itself to its content; the layout
      // then creates the row views that are clicked.
      list.measure(0, 0);
      list.layout(0, 0, 1000, 2000);
      // The first row's forget button, then the confirmation's positive button.
      list.getChildAt(0).findViewById(R.id.action_button).performClick();
      // Idling the main looper lets the confirmation dialog show before it is fetched.
      shadowOf(Looper.getMainLooper()).idle();
      AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
      dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
      SettingsDevice.idleUntil(() -> device.bonded.length() == 1);
      assertEquals(1, device.bonded.length());
      // Row 0 was the first device bonded, so the entry left must carry the second device's
      // address.
      assertEquals("66:77:88:99:aa:bb", device.bonded.getJSONObject(0).getString("mac_address"));
      SettingsDevice.idleUntil(() -> activity.adapter.getItemCount() == 1);
      assertEquals(1, activity.adapter.getItemCount());
    }
  }

  @Test
  public void deviceThatDoesNotAnswerShowsAnEmptyList() throws Exception {
    DeviceStandIn device = SettingsDevice.start("Kitchen speaker");
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), BluetoothManagementActivity.class)
        .putExtra("deviceConfiguration", SettingsDevice.read(device));
    // Closed before the activity is built, so the screen's request gets no answer.
    device.close();
    BluetoothManagementActivity activity =
        Robolectric.buildActivity(BluetoothManagementActivity.class, intent).setup().get();
    View progress = activity.findViewById(R.id.bluetooth_management_progress);
    // Checked right after setup, while the request is still pending.
    assertEquals(View.VISIBLE, progress.getVisibility());
    SettingsDevice.idleUntil(() -> progress.getVisibility() == View.GONE);
    assertEquals(View.GONE, progress.getVisibility());
    assertEquals(View.VISIBLE, activity.findViewById(R.id.footer_frame).getVisibility());
    assertEquals(0, activity.adapter.getItemCount());
  }
}
