package com.google.android.apps.wifisetup.app.devicebootstrap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import android.os.Looper;

import com.google.android.apps.wifisetup.app.devices.manager.DeviceScannerLifecycleObserver;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppComponent;
import unnamed.AppProcess;
import unnamed.BootstrapDevicePickerFragment;
import unnamed.CastDeviceManager2;
import unnamed.CastRoute;
import unnamed.DevicePredicates;
import unnamed.ComponentHolder;
import unnamed.ConnectionHelpPage;
import unnamed.DeviceRowItem;
import unnamed.DeviceStandIn;
import unnamed.DisplayConfig;
import unnamed.NavFragment;
import unnamed.RouteProvider;
import unnamed.SessionState;
import unnamed.SetupMode;
import unnamed.SetupPage;
import unnamed.SetupStatus;
import unnamed.SetupStartPage;

/** Setting up smart-home devices through a hub device on the network. */
@RunWith(RobolectricTestRunner.class)
public class BootstrapSetupHostActivityTest {
  /**
   * Runs after every test, whether it passed or failed, so each test's AppProcess state is ended
   * before the next test builds its own activity.
   */
  @After
  public void endProcess() {
    AppProcess.end();
  }

  /**
   * Base start with one MAC over WIFI, BLINK identify mode and type light, and no entry-point
   * extra; hubDevices and hubListsItsDevicesForSetup use it as a plain scan. Callers chain extras
   * onto it, and a second putStringArrayListExtra under "mac-address-list" replaces the single
   * MAC.
   */
  private static Intent intent(Application app) {
    return new Intent(app, BootstrapSetupHostActivity.class)
        .putStringArrayListExtra("mac-address-list", new ArrayList<>(Arrays.asList("aa:bb:cc:00:00:01")))
        .putExtra("radio-type", "WIFI")
        .putExtra("identify-mode", "BLINK")
        .putExtra("deviceType", "light");
  }

  @Test
  public void hubListsItsDevicesForSetup() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    try (DeviceStandIn hub = new DeviceStandIn("7c1e0d2a9b44", "Kitchen speaker", "a4:77:33:10:20:31")) {
      // bulb-2 is on BLE while the intent names only bulb-1's MAC over WIFI, yet the test expects
      // both names, so the listed filters are not narrowed by those extras.
      hub.addBootstrapDevice("bulb-1", "Hall light", "light", "WIFI", "aa:bb:cc:00:00:01");
      hub.addBootstrapDevice("bulb-2", "Desk lamp", "light", "BLE", "aa:bb:cc:00:00:02");
      findHub(app, hub);
      BootstrapSetupHostActivity activity =
          Robolectric.buildActivity(BootstrapSetupHostActivity.class, intent(app)).setup().get();
      assertFalse(activity.isFinishing());
      // At most 100 rounds of 100 ms looper time, about 10 s; it stops early once two entries
      // arrive, and the assertion below catches a timeout.
      for (int i = 0; i < 100 && activity.setupViewModel.filters.size() < 2; i++) {
        idle();
      }
      List<String> found = new ArrayList<>();
      for (Object device : activity.setupViewModel.filters) {
        found.add(((DisplayConfig) device).getName());
      }
      // Sorting keeps the check independent of the order in which filters was filled.
      Collections.sort(found);
      assertEquals(Arrays.asList("bulb-1", "bulb-2"), found);
    }
  }

  @Test
  public void continueFromStartPageOpensPickerWithHubDevices() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    try (DeviceStandIn hub = new DeviceStandIn("7c1e0d2a9b44", "Kitchen speaker", "a4:77:33:10:20:31")) {
      hub.addBootstrapDevice("bulb-1", "Hall light", "light", "WIFI", "aa:bb:cc:00:00:01");
      hub.addBootstrapDevice("bulb-2", "Desk lamp", "light", "BLE", "aa:bb:cc:00:00:02");
      // A first run finds the hub's devices; the caller hands them on as the default list.
      Intent start = pickerStart(app, hub);
      BootstrapSetupHostActivity activity =
          Robolectric.buildActivity(BootstrapSetupHostActivity.class, start).setup().get();
      // A standalone start with a default list opens on SETUP_START, whose container fragment is a
      // SetupStartPage.
      NavFragment flow = (NavFragment) activity.findStepFragment();
      assertEquals(SetupPage.SETUP_START, flow.getCurrentDestination());
      assertTrue(flow.findContainerFragment() instanceof SetupStartPage);

      // press asserts the button is shown and labelled first, so a hidden or blank continue button
      // fails here instead of being clicked.
      press(activity.continueButton);
      // Runs the posted navigation so the destination has switched to the picker before it is
      // read.
      shadowOf(Looper.getMainLooper()).idle();
      assertEquals(SetupPage.DEVICE_PICKER, flow.getCurrentDestination());
      BootstrapDevicePickerFragment picker = (BootstrapDevicePickerFragment) flow.findContainerFragment();
      // The picker's rows follow the hub's next polling round.
      List<DeviceRowItem> rows = new ArrayList<>();
      // rows is rebuilt on every round because the adapter's items change as the hub reports;
      // entries that are not DeviceRowItem are skipped.
      for (int i = 0; i < 100 && rows.size() < 2; i++) {
        idle();
        rows.clear();
        for (Object item : picker.pickerAdapter.items) {
          if (item instanceof DeviceRowItem) {
            rows.add((DeviceRowItem) item);
          }
        }
      }
      assertEquals(2, rows.size());
      // With no row toggled yet, continue stays disabled.
      assertFalse(activity.continueButton.isEnabled());

      // Calls the adapter's listener directly, as a row tap would; this sets currentDevice and
      // enables continue.
      picker.pickerAdapter.listener.onItemToggled(rows.get(0));
      shadowOf(Looper.getMainLooper()).idle();
      assertEquals(rows.get(0).device, activity.setupViewModel.currentDevice);
      assertTrue(activity.continueButton.isEnabled());
      // The hub is asked to make the picked device show itself (HTTPS first, then HTTP).
      String picked = rows.get(0).device.getName();
      // Polls while the picker still waits on its indication request, up to about 10 s, before
      // checking what the hub recorded.
      for (int i = 0; i < 100 && picker.indicationPending; i++) {
        idle();
      }
      assertTrue(hub.bootstrapDevices.get(picked).getBoolean("indicating"));
      assertEquals(SetupStatus.SUCCEEDED, activity.setupViewModel.stateFor(picked).getValue());
    }
  }

  /** The hub's devices as a first run of the activity finds them (a caller hands them on as the default list). */
  /** The app, in front, finds the hub through its discovery; the hub answers on another thread. */
  private static void findHub(Application app, DeviceStandIn hub) throws Exception {
    // The graph comes from the Application; requestFactory gives the device manager and
    // dispatcherFactory the route provider that the scanner observer needs.
    AppComponent component = (AppComponent) ((ComponentHolder) app).generatedComponent();
    CastDeviceManager2 devices = (CastDeviceManager2) component.requestFactory.get();
    // onStart(null) starts scanning by hand, since under Robolectric the process lifecycle never
    // reports the app as started.
    new DeviceScannerLifecycleObserver(devices, (RouteProvider) component.dispatcherFactory.get()).onStart(null);
    ((SessionState) component.appHelper.get()).setVisible(true);
    // Lets the posted scan work run before the hub announces itself, so the announcement reaches a
    // running search.
    shadowOf(Looper.getMainLooper()).idle();
    hub.announce();
    // Up to 100 idle rounds; hubReady insists on exactly one ready route, so a second discovered
    // device would keep this loop waiting.
    for (int i = 0; i < 100 && !hubReady(devices); i++) {
      idle();
    }
  }

  /**
   * Runs a scan-only activity and waits until it lists as many devices as the hub holds, then
   * sorts by name; with bulb-1 and bulb-2, get(0) is always bulb-1.
   */
  private static List<DisplayConfig> hubDevices(Application app, DeviceStandIn hub) throws Exception {
    findHub(app, hub);
    BootstrapSetupHostActivity scan =
        Robolectric.buildActivity(BootstrapSetupHostActivity.class, intent(app)).setup().get();
    for (int i = 0; i < 100 && scan.setupViewModel.filters.size() < hub.bootstrapDevices.size(); i++) {
      idle();
    }
    List<DisplayConfig> found = new ArrayList<>();
    for (Object device : scan.setupViewModel.filters) {
      found.add((DisplayConfig) device);
    }
    found.sort((a, b) -> a.getName().compareTo(b.getName()));
    return found;
  }

  /** A standalone start with the hub's devices as the default list: the picker's flow. */
  private static Intent pickerStart(Application app, DeviceStandIn hub) throws Exception {
    // STANDALONE with a default list is the start that leads through SETUP_START into the picker.
    return intent(app)
        .putExtra("entry-point", SetupMode.STANDALONE)
        .putParcelableArrayListExtra("default-list", new ArrayList<>(hubDevices(app, hub)));
  }

  /** The caller names the devices by MAC address and a room: each is set up in turn, with no picker. */
  private static BootstrapSetupHostActivity startBundled(Application app, DisplayConfig first, String... macs) {
    // Replaces the MAC list with the given MACs and adds a room id, but the default list holds
    // only the first device; the caller's MACs decide which devices are set up in turn.
    Intent start = intent(app)
        .putStringArrayListExtra("mac-address-list", new ArrayList<>(Arrays.asList(macs)))
        .putExtra("home-device-room-id", "living-room")
        .putExtra("entry-point", SetupMode.STANDALONE)
        .putParcelableArrayListExtra("default-list", new ArrayList<>(Collections.singletonList(first)));
    BootstrapSetupHostActivity activity =
        Robolectric.buildActivity(BootstrapSetupHostActivity.class, start).setup().get();
    // Every bundled start must open on SETUP_START, so a flow that skips or fails early is caught
    // here.
    assertEquals(SetupPage.SETUP_START, ((NavFragment) activity.findStepFragment()).getCurrentDestination());
    return activity;
  }

  @Test
  public void twoDevicesSetUpThroughHubComeBackInCompleteList() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    try (DeviceStandIn hub = new DeviceStandIn("7c1e0d2a9b44", "Kitchen speaker", "a4:77:33:10:20:31")) {
      hub.addBootstrapDevice("bulb-1", "Hall light", "light", "WIFI", "aa:bb:cc:00:00:01");
      hub.addBootstrapDevice("bulb-2", "Desk lamp", "light", "BLE", "aa:bb:cc:00:00:02");
      List<DisplayConfig> found = hubDevices(app, hub);
      // Both MACs are passed but only bulb-1 goes into the default list; the test still expects
      // both devices back in the complete list.
      BootstrapSetupHostActivity activity =
          startBundled(app, found.get(0), "aa:bb:cc:00:00:01", "aa:bb:cc:00:00:02");
      // The hub's next polling round tells which hub the device is set up through.
      for (int i = 0; i < 150 && activity.setupViewModel.getDeviceState() == null; i++) {
        idle();
      }

      // One press starts the queue; with no picker, each listed device is set up without further
      // input.
      press(activity.continueButton);
      // Waits up to 150 rounds, about 15 s of looper time, for the activity to finish.
      for (int i = 0; i < 150 && !activity.isFinishing(); i++) {
        idle();
      }
      assertTrue(activity.isFinishing());
      // Result code 1 is a completed flow; the failure test shows that cancel gives 2.
      assertEquals(1, shadowOf(activity).getResultCode());
      List<String> complete = new ArrayList<>();
      for (Object device : shadowOf(activity).getResultIntent().getParcelableArrayListExtra("bootstrapCompleteList")) {
        complete.add(((DisplayConfig) device).getName());
      }
      // The complete list keeps the order bulb-1 then bulb-2, the hub has set up exactly those
      // names, and it no longer lists any bootstrap device.
      assertEquals(Arrays.asList("bulb-1", "bulb-2"), complete);
      assertEquals(new java.util.HashSet<>(complete), hub.setUpDevices.keySet());
      assertTrue(hub.bootstrapDevices.isEmpty());
    }
  }

  @Test
  public void deviceTheHubFailsOpensSetupFailedPage() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    try (DeviceStandIn hub = new DeviceStandIn("7c1e0d2a9b44", "Kitchen speaker", "a4:77:33:10:20:31")) {
      hub.addBootstrapDevice("bulb-1", "Hall light", "light", "WIFI", "aa:bb:cc:00:00:01");
      // Marks bulb-1 so the hub fails its setup.
      hub.failingBootstrapDevices.add("bulb-1");
      BootstrapSetupHostActivity activity = startBundled(app, hubDevices(app, hub).get(0), "aa:bb:cc:00:00:01");
      for (int i = 0; i < 150 && activity.setupViewModel.getDeviceState() == null; i++) {
        idle();
      }
      NavFragment flow = (NavFragment) activity.findStepFragment();

      press(activity.continueButton);
      // Polls until the flow reaches SETUP_FAILED, or gives up after about 15 s and lets the
      // assertion report it.
      for (int i = 0; i < 150 && flow.getCurrentDestination() != SetupPage.SETUP_FAILED; i++) {
        idle();
      }
      assertEquals(SetupPage.SETUP_FAILED, flow.getCurrentDestination());
      assertTrue(flow.findContainerFragment() instanceof ConnectionHelpPage);
      // After the failure the connection state is FAILED, nothing is left queued, the activity
      // stays open, and the hub records setup_state FAILED with nothing set up.
      assertEquals(SetupStatus.FAILED, activity.setupViewModel.connectionState.getValue());
      assertTrue(activity.setupViewModel.queue.isEmpty());
      assertFalse(activity.isFinishing());
      assertEquals("FAILED", hub.bootstrapDevices.get("bulb-1").getString("setup_state"));
      assertTrue(hub.setUpDevices.isEmpty());
      // Cancel ends the flow as cancelled (result 2).
      press(activity.cancelButton);
      assertTrue(activity.isFinishing());
      assertEquals(2, shadowOf(activity).getResultCode());
    }
  }

  /** Picking two devices in turn (no room id): both are set up through the hub and come back. */
  @Test
  public void twoPickedDevicesAreSetUpAndComeBackInCompleteList() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    try (DeviceStandIn hub = new DeviceStandIn("7c1e0d2a9b44", "Kitchen speaker", "a4:77:33:10:20:31")) {
      hub.addBootstrapDevice("bulb-1", "Hall light", "light", "WIFI", "aa:bb:cc:00:00:01");
      hub.addBootstrapDevice("bulb-2", "Desk lamp", "light", "WIFI", "aa:bb:cc:00:00:02");
      Intent start = pickerStart(app, hub);
      BootstrapSetupHostActivity activity =
          Robolectric.buildActivity(BootstrapSetupHostActivity.class, start).setup().get();
      press(activity.continueButton);
      for (String name : Arrays.asList("bulb-1", "bulb-2")) {
        // The display name given to addBootstrapDevice; the ready page must show it, while rows
        // are matched by getName.
        String shown = name.equals("bulb-1") ? "Hall light" : "Desk lamp";
        boolean titled = false;
        NavFragment flow = (NavFragment) activity.findStepFragment();
        BootstrapDevicePickerFragment picker = null;
        DeviceRowItem row = null;
        // A fresh picker fragment appears for each device, so the container fragment is re-read on
        // every round instead of reusing the last one.
        for (int i = 0; i < 100 && row == null; i++) {
          idle();
          if (flow.findContainerFragment() instanceof BootstrapDevicePickerFragment) {
            picker = (BootstrapDevicePickerFragment) flow.findContainerFragment();
            for (Object item : picker.pickerAdapter.items) {
              if (item instanceof DeviceRowItem && ((DeviceRowItem) item).device.getName().equals(name)) {
                row = (DeviceRowItem) item;
              }
            }
          }
        }
        // Picks the row, then continue starts that device's setup.
        picker.pickerAdapter.listener.onItemToggled(row);
        press(activity.continueButton);
        // Set up, shown as ready for 2 s; then the next device's picker, or the end page.
        for (int i = 0; i < 100 && activity.findStepFragment() == flow
            && flow.getCurrentDestination() != SetupPage.ALL_SET_UP; i++) {
          // titled is OR-ed on each round because the ready page stays for only about 2 s;
          // checking once after the loop could miss it.
          idle();
          // The ready page names the device just set up.
          titled |= flow.findContainerFragment() instanceof unnamed.DeviceNamePage
              && showsText(flow.findContainerFragment().getView(), shown);
        }
        assertTrue(titled);
      }
      // Once both devices are done the flow rests on ALL_SET_UP, and one more continue press
      // finishes with result 1.
      assertEquals(SetupPage.ALL_SET_UP, ((NavFragment) activity.findStepFragment()).getCurrentDestination());
      press(activity.continueButton);
      assertTrue(activity.isFinishing());
      assertEquals(1, shadowOf(activity).getResultCode());
      List<String> complete = new ArrayList<>();
      for (Object device : shadowOf(activity).getResultIntent().getParcelableArrayListExtra("bootstrapCompleteList")) {
        complete.add(((DisplayConfig) device).getName());
      }
      assertEquals(Arrays.asList("bulb-1", "bulb-2"), complete);
      assertEquals(new java.util.HashSet<>(complete), hub.setUpDevices.keySet());
    }
  }

  /** The ready page, restored in a new process (its view model empty), shows without a crash. */
  @Test
  public void readyPageRestoredInANewProcessStillShows() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    try (DeviceStandIn hub = new DeviceStandIn("7c1e0d2a9b44", "Kitchen speaker", "a4:77:33:10:20:31")) {
      hub.addBootstrapDevice("bulb-1", "Hall light", "light", "WIFI", "aa:bb:cc:00:00:01");
      hub.addBootstrapDevice("bulb-2", "Desk lamp", "light", "WIFI", "aa:bb:cc:00:00:02");
      Intent start = pickerStart(app, hub);
      // The controller is kept so the same activity can later be paused, stopped and saved.
      org.robolectric.android.controller.ActivityController<BootstrapSetupHostActivity> controller =
          Robolectric.buildActivity(BootstrapSetupHostActivity.class, start).setup();
      BootstrapSetupHostActivity activity = controller.get();
      press(activity.continueButton);
      NavFragment flow = (NavFragment) activity.findStepFragment();
      DeviceRowItem row = null;
      for (int i = 0; i < 100 && row == null; i++) {
        idle();
        if (flow.findContainerFragment() instanceof BootstrapDevicePickerFragment) {
          for (Object item : ((BootstrapDevicePickerFragment) flow.findContainerFragment()).pickerAdapter.items) {
            // Keeps the last DeviceRowItem seen in the items.
            row = item instanceof DeviceRowItem ? (DeviceRowItem) item : row;
          }
        }
      }
      ((BootstrapDevicePickerFragment) flow.findContainerFragment()).pickerAdapter.listener.onItemToggled(row);
      press(activity.continueButton);
      // Waits until the flow reaches SETUP_COMPLETE before saving state, so the saved destination
      // is the ready page.
      for (int i = 0; i < 100 && flow.getCurrentDestination() != SetupPage.SETUP_COMPLETE; i++) {
        idle();
      }
      android.os.Bundle saved = new android.os.Bundle();
      // Saves state as the system would before killing the process; the new activity is built from
      // the same intent plus that Bundle, with an empty view model.
      controller.pause().stop().saveInstanceState(saved);
      BootstrapSetupHostActivity restored =
          Robolectric.buildActivity(BootstrapSetupHostActivity.class, start).setup(saved).get();
      // The restored flow must still show the ready page, a DeviceNamePage, rather than crash on
      // the missing view-model data.
      assertTrue(((NavFragment) restored.findStepFragment()).findContainerFragment() instanceof unnamed.DeviceNamePage);
    }
  }

  /** A user's tap: only on a button that is shown and labelled. */
  private static void press(android.widget.Button button) {
    assertTrue(button.isShown());
    assertFalse(button.getText().toString().isEmpty());
    button.performClick();
  }

  /**
   * Depth-first search for a TextView whose text contains the string; Buttons count because they
   * are TextViews, and a null view returns false because instanceof fails.
   */
  private static boolean showsText(android.view.View view, String text) {
    if (view instanceof android.widget.TextView) {
      return ((android.widget.TextView) view).getText().toString().contains(text);
    }
    if (view instanceof android.view.ViewGroup) {
      for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
        if (showsText(((android.view.ViewGroup) view).getChildAt(i), text)) {
          return true;
        }
      }
    }
    return false;
  }

  private static void idle() throws InterruptedException {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    Thread.sleep(50);
  }

  /**
   * Exactly one route, and it must be ready; an empty list or several routes both count as not
   * ready.
   */
  private static boolean hubReady(CastDeviceManager2 devices) {
    List<CastRoute> found = devices.filterDevices(DevicePredicates.defaultFilter);
    return found.size() == 1 && found.get(0).isReady();
  }

  /** A deeplink start scans for 3 s, then offers the devices found; the one picked comes back. */
  @Test
  public void deeplinkStartScansThenPicksAndComesBack() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    // BootstrapHub.start has already found the hub and its one light before this activity starts.
    try (DeviceStandIn hub = BootstrapHub.start("bulb-1=aa:bb:cc:00:00:01")) {
      Intent start = new Intent(app, BootstrapSetupHostActivity.class)
          .putExtra("isDeeplinking", true).putExtra("agent_id", "hue-hca").putExtra("deviceType", "light");
      BootstrapSetupHostActivity activity =
          Robolectric.buildActivity(BootstrapSetupHostActivity.class, start).setup().get();
      // A deeplink first shows a SetupCompletePage as its step fragment while it scans.
      assertTrue(activity.findStepFragment() instanceof unnamed.SetupCompletePage);
      // 3.5 s covers the 3 s scan, after which the picker must be showing.
      BootstrapHub.idle(3500);
      NavFragment flow = (NavFragment) activity.findStepFragment();
      assertEquals(SetupPage.DEVICE_PICKER, flow.getCurrentDestination());
      BootstrapDevicePickerFragment picker = (BootstrapDevicePickerFragment) flow.findContainerFragment();
      DeviceRowItem row = null;
      for (int i = 0; i < 100 && row == null; i++) {
        idle();
        for (Object item : picker.pickerAdapter.items) {
          if (item instanceof DeviceRowItem) row = (DeviceRowItem) item;
        }
      }
      picker.pickerAdapter.listener.onItemToggled(row);
      press(activity.continueButton);
      // Waits for ALL_SET_UP before the final press that finishes the flow.
      for (int i = 0; i < 100 && ((NavFragment) activity.findStepFragment()).getCurrentDestination() != SetupPage.ALL_SET_UP; i++) {
        idle();
      }
      press(activity.continueButton);
      // Result 1 comes back with bulb-1 as the only completed device, which matches the hub's
      // record.
      assertEquals(1, shadowOf(activity).getResultCode());
      assertEquals("bulb-1", ((DisplayConfig) shadowOf(activity).getResultIntent()
          .getParcelableArrayListExtra("bootstrapCompleteList").get(0)).getName());
      assertEquals(hub.setUpDevices.keySet(), java.util.Collections.singleton("bulb-1"));
      // A deeplink starts as LIVE_CARD, not OOBE: home opens after it.
      assertEquals("com.google.android.apps.wifisetup.app.newmain.MainActivity",
          shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
  }

  /** A deeplink start that finds none of its devices: the troubleshooting pages rescan twice, then the flow ends. */
  @Test
  public void deeplinkStartFindingNoneRescansThenLeaves() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    try (DeviceStandIn hub = BootstrapHub.start("bulb-1=aa:bb:cc:00:00:01")) {
      Intent start = new Intent(app, BootstrapSetupHostActivity.class)
          .putExtra("isDeeplinking", true).putExtra("deviceType", "type_12");
      BootstrapSetupHostActivity activity =
          Robolectric.buildActivity(BootstrapSetupHostActivity.class, start).setup().get();
      BootstrapHub.idle(3500);
      NavFragment flow = (NavFragment) activity.findStepFragment();
      // Finding nothing sends the flow to the nested troubleshooting pages.
      assertEquals(SetupPage.TROUBLESHOOTING_MODULE_PAGES, flow.getCurrentDestination());
      NavFragment troubleshooting = (NavFragment) flow.findContainerFragment();
      press(activity.continueButton);
      // Continue starts a rescan on the SCANNING page.
      assertEquals(unnamed.TroubleshootingPage.SCANNING, troubleshooting.getCurrentDestination());
      // The rescan page stays 1 s, then shows the steps to try.
      BootstrapHub.idle(1500);
      // After that page's second, the troubleshooting flow moves on to INSTRUCTIONS.
      assertEquals(unnamed.TroubleshootingPage.INSTRUCTIONS, troubleshooting.getCurrentDestination());
      // A second continue rescans once more; when that also finds nothing, the activity finishes.
      press(activity.continueButton);
      BootstrapHub.idle(1500);
      assertTrue(activity.isFinishing());
    }
  }

  @Test
  public void withoutHubOpensTroubleshootingAndLeaves() {
    Application app = RuntimeEnvironment.getApplication();
    // No hub is announced, so setup cannot go ahead: the activity finishes during setup() and
    // starts a VIEW intent to the troubleshooting help page.
    BootstrapSetupHostActivity activity =
        Robolectric.buildActivity(BootstrapSetupHostActivity.class, intent(app)).setup().get();

    assertTrue(activity.isFinishing());
    Intent help = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, help.getAction());
    assertEquals("https://support.google.com/googlehome/?p=bulb_error_troubleshooting", help.getDataString());
  }
}
