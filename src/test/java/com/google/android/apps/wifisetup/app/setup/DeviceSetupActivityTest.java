package com.google.android.apps.wifisetup.app.setup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.google.android.apps.wifisetup.R;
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
import unnamed.SetupError;
import unnamed.WifiNetworkListFragment;

/** The setup of the device the first-launch wizard found, run against the device stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DeviceSetupActivityTest {
  @After
  public void endProcess() {
    AppProcess.end();
  }

  @Before
  public void startProcess() throws Exception {
    AppProcess.begin();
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

  /** The phone sees the same networks as the device. */
  private void phoneSees(String... ssids) {
    java.util.List<android.net.wifi.ScanResult> results = new java.util.ArrayList<>();
    for (String ssid : ssids) {
      android.net.wifi.ScanResult result = new android.net.wifi.ScanResult();
      result.SSID = ssid;
      result.frequency = 2437;
      results.add(result);
    }
    shadowOf((android.net.wifi.WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setScanResults(results);
  }

  /** Lets the main looper and the device's thread run until the condition holds (at most a minute). */
  private static boolean waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
    for (int i = 0; i < 60 && !condition.getAsBoolean(); i++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
      Thread.sleep(20);
    }
    return condition.getAsBoolean();
  }

  /** Clicks the row of the page's list that shows the text. */
  private static boolean clickRow(android.view.View page, String text) {
    return clickRow(page, R.id.recycler_view, text);
  }

  private static boolean clickRow(android.view.View page, int listId, String text) {
    androidx.recyclerview.widget.RecyclerView list = page.findViewById(listId);
    for (int i = 0; i < list.getChildCount(); i++) {
      android.view.View row = list.getChildAt(i);
      if (shows(row, text)) {
        return clickFirst(row);
      }
    }
    return false;
  }

  private static boolean shows(android.view.View view, String text) {
    if (view instanceof android.widget.TextView) {
      return text.equals(((android.widget.TextView) view).getText().toString());
    }
    if (view instanceof android.view.ViewGroup) {
      for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
        if (shows(((android.view.ViewGroup) view).getChildAt(i), text)) {
          return true;
        }
      }
    }
    return false;
  }

  private static boolean clickFirst(android.view.View view) {
    if (view.hasOnClickListeners()) {
      return view.performClick();
    }
    if (view instanceof android.view.ViewGroup) {
      for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
        if (clickFirst(((android.view.ViewGroup) view).getChildAt(i))) {
          return true;
        }
      }
    }
    return false;
  }

  /** Runs the setup of the found device up to the device's answer to the chosen network and key. */
  private DeviceSetupActivity chooseNetwork(DeviceStandIn device, String ssid, String key) throws Exception {
    Intent setup = setupIntentFor(device);
    DeviceSetupActivity activity = Robolectric.buildActivity(DeviceSetupActivity.class, setup).setup().get();
    // A device whose terms are not accepted shows them first; Next takes them once read to the end.
    if (!device.tosAccepted) {
      assertTrue(waitFor(() -> activity.getCurrentFragment() instanceof unnamed.TvTermsFragment));
      ((androidx.core.widget.NestedScrollView) activity.findViewById(R.id.tv_terms_scroll)).fullScroll(android.view.View.FOCUS_DOWN);
      shadowOf(Looper.getMainLooper()).idle();
      activity.findViewById(R.id.setup_button_primary).performClick();
      assertTrue(activity.termsAccepted);
    }
    // The device is reached and has no country yet: the user picks Afghanistan on the country page.
    assertTrue(waitFor(() -> activity.getCurrentFragment() instanceof unnamed.CountryPickerFragment
        && clickRow(activity.getCurrentFragment().getView(), R.id.picker_recycler, "Afghanistan")));
    activity.findViewById(R.id.setup_button_primary).performClick();
    // The network list shows what the device's scan found.
    assertTrue(waitFor(() -> activity.getCurrentFragment() instanceof WifiNetworkListFragment
        && activity.setupFragment.scannedNetworks != null
        && clickRow(activity.getCurrentFragment().getView(), ssid)));
    shadowOf(Looper.getMainLooper()).idle();
    activity.findViewById(R.id.setup_button_primary).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    // The password page: the key of the chosen network.
    assertTrue(waitFor(() -> activity.findViewById(R.id.password_input) != null));
    ((android.widget.EditText) activity.findViewById(R.id.password_input)).setText(key);
    activity.findViewById(R.id.setup_button_primary).performClick();
    return activity;
  }

  @Test
  public void setupPutsTheDeviceOnTheChosenNetwork() throws Exception {
    try (DeviceStandIn device = new DeviceStandIn("4f2a9c1e77d0", "Living Room TV", "a4:77:33:10:20:30")) {
      device.addNetworkInRange("Upstairs", "correct horse");
      device.addNetworkInRange("Cafe", "");
      device.tosAccepted = false;
      phoneSees("Upstairs", "Cafe");
      DeviceSetupActivity activity = chooseNetwork(device, "Upstairs", "correct horse");

      // The connecting page shows while the device joins the network and until it has kept it
      // (save_wifi); then the setup ends with its result.
      assertTrue(activity.getCurrentFragment() instanceof unnamed.FragmentComponentG);
      assertTrue(waitFor(() -> "Upstairs".equals(device.ssid) && device.wifiSaved));
      assertTrue(activity.getCurrentFragment() instanceof unnamed.FragmentComponentG);
      assertTrue(waitFor(activity::isFinishing));
      assertEquals(15, activity.bottomBarVisibility);
      assertEquals("AF", device.country);
      // No page of the setup chooses a name: the device keeps the one the app showed for it.
      assertEquals(activity.getDeviceName(), device.name);
      assertEquals(android.app.Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
  }

  /**
   * Runs the setup of the found device to its first page (the country page), then leaves the engine
   * as a passed authentication does (ResultCallback3): the PIN set and event 9 sent. No stand-in holds
   * a certificate that chains to the app's roots.
   */
  private DeviceSetupActivity authenticated(DeviceStandIn device, boolean display) throws Exception {
    device.deviceInfoAsSent.put("capabilities", new org.json.JSONObject().put("display_supported", display));
    DeviceSetupActivity activity = Robolectric.buildActivity(DeviceSetupActivity.class, setupIntentFor(device)).setup().get();
    assertTrue(waitFor(() -> activity.getCurrentFragment() instanceof unnamed.CountryPickerFragment));
    activity.setupFragment.setupPin = "7F3A";
    activity.setupFragment.notifyListener(9, null);
    // The page stays on past a few of its repeats (with a display, each has the device scan again).
    for (int i = 0; i < 3; i++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
      Thread.sleep(50);
    }
    return activity;
  }

  @Test
  public void authenticatedDeviceShowsItsCodeAndYesGoesOn() throws Exception {
    try (DeviceStandIn device = new DeviceStandIn("4f2a9c1e77d0", "Living Room TV", "a4:77:33:10:20:30")) {
      DeviceSetupActivity activity = authenticated(device, true);
      assertTrue(activity.getCurrentFragment() instanceof unnamed.MatchHostFragment);
      assertTrue(shows(activity.getCurrentFragment().getView(), "7F3A"));
      assertTrue(device.scanned);
      android.widget.Button yes = activity.findViewById(R.id.setup_button_primary);
      assertTrue(yes.isShown());
      assertEquals(activity.getString(R.string.yes), yes.getText().toString());
      // Yes: the device is confirmed and the pages after its info follow.
      yes.performClick();
      assertTrue(activity.getDeviceInfo().isVerified());
      assertTrue(activity.getCurrentFragment() instanceof unnamed.CountryPickerFragment);
    }
  }

  @Test
  public void codeThatDoesNotMatchEndsTheSetupFromItsDoneButton() throws Exception {
    try (DeviceStandIn device = new DeviceStandIn("4f2a9c1e77d0", "Living Room TV", "a4:77:33:10:20:30")) {
      DeviceSetupActivity activity = authenticated(device, true);
      android.widget.Button no = activity.findViewById(R.id.setup_button_secondary);
      assertTrue(no.isShown());
      assertEquals(activity.getString(R.string.no), no.getText().toString());
      no.performClick();
      shadowOf(Looper.getMainLooper()).idle();
      // The page's error state: its done button ends the setup with the page's result (a new scan).
      android.widget.Button done = activity.findViewById(R.id.setup_button_primary);
      assertTrue(done.isShown());
      assertEquals(activity.getString(R.string.token_match_secondary_done_action_label), done.getText().toString());
      done.performClick();
      assertTrue(activity.isFinishing());
      assertFalse(activity.getDeviceInfo().isVerified());
      assertEquals(android.app.Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
      assertEquals("scan", shadowOf(activity).getResultIntent().getStringExtra("page-target"));
    }
  }

  @Test
  public void authenticatedDeviceWithoutADisplayPlaysItsSound() throws Exception {
    try (DeviceStandIn device = new DeviceStandIn("4f2a9c1e77d0", "Kitchen speaker", "a4:77:33:10:20:30")) {
      DeviceSetupActivity activity = authenticated(device, false);
      assertTrue(waitFor(() -> device.soundsPlayed > 0));
      assertTrue(activity.getCurrentFragment() instanceof unnamed.MatchHostFragment);
    }
  }

  @Test
  public void bluetoothSetupWithBluetoothOffAsksToTurnItOnFirst() throws Exception {
    try (DeviceStandIn device = new DeviceStandIn("4f2a9c1e77d0", "Living Room TV", "a4:77:33:10:20:30")) {
      // The found device, set up over Bluetooth (the device of its beacon), while Bluetooth is off.
      android.bluetooth.BluetoothAdapter adapter = ((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
      Intent setup = setupIntentFor(device).putExtra(unnamed.DialogFactory.EXTRA_BLE_DEVICE, adapter.getRemoteDevice("5C:E5:0C:11:22:33"));
      shadowOf(adapter).setEnabled(false);
      DeviceSetupActivity activity = Robolectric.buildActivity(DeviceSetupActivity.class, setup).setup().get();
      assertTrue(activity.getCurrentFragment() instanceof unnamed.ActivityInjector);
      assertEquals(unnamed.ViewState.NO_VIEW, activity.viewState);
      android.widget.Button turnOn = activity.findViewById(R.id.setup_button_primary);
      assertTrue(turnOn.isShown());
      assertEquals(activity.getString(R.string.wizard_turn_on), turnOn.getText().toString());

      // Turn on asks the system; once Bluetooth is on, the setup starts.
      turnOn.performClick();
      org.robolectric.shadows.ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
      assertEquals(android.bluetooth.BluetoothAdapter.ACTION_REQUEST_ENABLE, asked.intent.getAction());
      shadowOf(adapter).setEnabled(true);
      shadowOf(activity).receiveResult(asked.intent, android.app.Activity.RESULT_OK, null);
      shadowOf(Looper.getMainLooper()).idle();
      assertFalse(activity.getCurrentFragment() instanceof unnamed.ActivityInjector);
      assertEquals(unnamed.ViewState.STARTED, activity.viewState);
    }
  }

  /** Starts the setup of the found device once it has lost its network (not set up, no network saved). */
  private DeviceSetupActivity setupOfDeviceWithoutNetwork(DeviceStandIn device) throws Exception {
    Intent setup = setupIntentFor(device);
    device.wifiSaved = false;
    device.setupState = unnamed.ConnectionMode.DISCONNECTED;
    device.country = "US";
    return Robolectric.buildActivity(DeviceSetupActivity.class, setup).setup().get();
  }

  @Test
  public void deviceWithoutANetworkIsFoundAgainOverSsdp() throws Exception {
    try (DeviceStandIn device = new DeviceStandIn("4f2a9c1e77d0", "Living Room TV", "a4:77:33:10:20:30")) {
      device.answerSsdp(app);
      DeviceSetupActivity activity = setupOfDeviceWithoutNetwork(device);
      // Its info says it is not set up: the engine searches for it (DIAL), reads the description at
      // the answer's LOCATION, knows it by its UDN and goes on with it at that host: the networks it sees.
      assertTrue(waitFor(() -> activity.getCurrentFragment() instanceof WifiNetworkListFragment));
      assertTrue(device.log.contains("GET /ssdp/device-desc.xml"));
      assertTrue(waitFor(() -> device.scanned));
      // The list's second button leaves its page event open without a crash.
      android.widget.Button add = activity.findViewById(R.id.setup_button_secondary);
      assertEquals(activity.getString(R.string.btn_add_another_network), add.getText().toString());
      add.performClick();
      assertTrue(activity.getCurrentFragment() instanceof WifiNetworkListFragment);
    }
  }

  @Test
  public void ssdpAnswerWithoutAHostIsPassedOver() throws Exception {
    try (DeviceStandIn device = new DeviceStandIn("4f2a9c1e77d0", "Living Room TV", "a4:77:33:10:20:30")) {
      device.answerSsdp(app);
      device.ssdpLocation = "/ssdp/device-desc.xml";
      DeviceSetupActivity activity = setupOfDeviceWithoutNetwork(device);
      // The answer's LOCATION names no host: nothing is fetched, and after a minute of searching
      // (longer than one waitFor) the device is not found.
      assertTrue(waitFor(() -> activity.loadingError != null) || waitFor(() -> activity.loadingError != null));
      assertEquals(SetupError.DEVICE_NOT_FOUND, activity.loadingError);
      assertTrue(device.ssdpAnswers > 0);
      assertFalse(device.log.contains("GET /ssdp/device-desc.xml"));
    }
  }

  @Test
  public void wrongPasswordStopsTheSetupWithThatError() throws Exception {
    try (DeviceStandIn device = new DeviceStandIn("4f2a9c1e77d0", "Living Room TV", "a4:77:33:10:20:30")) {
      device.addNetworkInRange("Upstairs", "correct horse");
      phoneSees("Upstairs");
      DeviceSetupActivity activity = chooseNetwork(device, "Upstairs", "wrong horse");

      // The device's status says the key was wrong; the setup stops there and the device keeps its network.
      assertTrue(waitFor(() -> activity.loadingError != null));
      assertEquals(SetupError.CN_SETUP_STATUS_WRONG_PASSWORD, activity.loadingError);
      assertEquals("HomeNetwork", device.ssid);
      assertFalse(activity.isFinishing());

      // Back on the network list, the network-error dialog says so; "Try again" opens the password page.
      shadowOf(Looper.getMainLooper()).idle();
      androidx.fragment.app.DialogFragment dialog = (androidx.fragment.app.DialogFragment)
          activity.getSupportFragmentManager().findFragmentByTag("network-error-dialog");
      assertTrue(((WifiNetworkListFragment) activity.getCurrentFragment()).isNetworkErrorDialogShown());
      ((androidx.appcompat.app.AlertDialog) dialog.getDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
      assertTrue(waitFor(() -> activity.findViewById(R.id.password_input) != null));
      assertFalse(activity.actionDialogShowing);
    }
  }

  @Test
  public void secureSetupConfirmationReturnsTheForwardedSetupIntent() throws Exception {
    shadowOf(app.getPackageManager()).setSystemFeature("android.hardware.bluetooth_le", true);
    FirstLaunchWizardActivity wizard = Robolectric.buildActivity(FirstLaunchWizardActivity.class,
        new Intent(app, FirstLaunchWizardActivity.class)).setup().get();
    AppComponent component = (AppComponent) ((ComponentHolder) app).generatedComponent();
    ((SessionState) component.appHelper.get()).setVisible(true);
    wizard.nextButton.performClick();
    android.bluetooth.BluetoothAdapter adapter = ((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
    assertTrue(waitFor(() -> !shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks().isEmpty()));
    // The MAC as the beacon writes the BSSID (upper case), so both sightings are one route by its key.
    try (DeviceStandIn device = new DeviceStandIn("4f2a9c1e77d0", "Living Room TV", "A4:77:33:10:20:30")) {
      // The one device found, on the network and by its setup beacon (version 2): the wizard asks for the secure setup.
      device.announce();
      unnamed.DeviceManager2 devices = (unnamed.DeviceManager2) component.requestFactory.get();
      for (int i = 0; i < 600 && devices.findByDeviceKey(device.hotspotBssid()) == null; i++) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Thread.sleep(10);
      }
      shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks().iterator().next().onScanResult(1,
          new android.bluetooth.le.ScanResult(adapter.getRemoteDevice("5C:E5:0C:11:22:33"),
              android.bluetooth.le.ScanRecord.parseFromBytes(device.bleAdvertisement()), -60, System.nanoTime()));
      org.robolectric.shadows.ShadowActivity.IntentForResult[] asked = new org.robolectric.shadows.ShadowActivity.IntentForResult[1];
      assertTrue(waitFor(() -> asked[0] != null || (asked[0] = shadowOf(wizard).getNextStartedActivityForResult()) != null));
      assertEquals(7, asked[0].requestCode);
      DeviceSetupConfirmationActivity activity =
          Robolectric.buildActivity(DeviceSetupConfirmationActivity.class, asked[0].intent).setup().get();

      // The connecting page's continue button confirms the device and hands the setup intent back.
      android.widget.Button next = activity.findViewById(R.id.setup_button_primary);
      assertTrue(next.isShown());
      assertEquals(activity.getString(R.string.continue_label), next.getText().toString());
      next.performClick();
      assertTrue(activity.isFinishing());
      assertTrue(activity.getDeviceInfo().isVerified());
      assertEquals(android.app.Activity.RESULT_OK, shadowOf(activity).getResultCode());
      Intent forwarded = shadowOf(activity).getResultIntent();
      assertEquals(DeviceSetupActivity.class.getName(), forwarded.getComponent().getClassName());
      assertEquals(device.hotspotSsidSuffix(), forwarded.getStringExtra("secureSetupSsid"));
    }
  }

  @Test
  public void handOffOpensTheStorePageThenTheInstalledCompanionApp() throws Exception {
    try (DeviceStandIn device = new DeviceStandIn("4f2a9c1e77d0", "Living Room TV", "a4:77:33:10:20:30")) {
      DeviceSetupActivity activity = Robolectric.buildActivity(DeviceSetupActivity.class, setupIntentFor(device)).setup().get();
      // Nothing in the tree shows the hand-off page yet: it is put on the setup host's page container.
      activity.getSupportFragmentManager().beginTransaction()
          .replace(R.id.setup_content_container, new unnamed.ChromecastHandoffFragment()).commitNow();
      org.robolectric.shadows.ShadowPackageManager packages = shadowOf(app.getPackageManager());
      android.content.ComponentName store = new android.content.ComponentName("org.example.store", "org.example.store.Store");
      android.content.IntentFilter marketLinks = new android.content.IntentFilter(Intent.ACTION_VIEW);
      marketLinks.addCategory(Intent.CATEGORY_DEFAULT);
      marketLinks.addDataScheme("market");
      packages.addActivityIfNotPresent(store);
      packages.addIntentFilterForActivity(store, marketLinks);

      // The companion app is not installed: its store page opens and the setup stays.
      assertTrue(activity.findViewById(R.id.setup_button_primary).isShown());
      activity.findViewById(R.id.setup_button_primary).performClick();
      Intent storePage = shadowOf(activity).getNextStartedActivity();
      assertEquals("market", storePage.getData().getScheme());
      String companion = storePage.getData().getQueryParameter("id");
      assertNotNull(companion);
      assertFalse(activity.isFinishing());

      // Installed without a screen that opens, it is still offered from its store page.
      android.content.pm.PackageInfo bare = new android.content.pm.PackageInfo();
      bare.packageName = companion;
      packages.installPackage(bare);
      activity.findViewById(R.id.setup_button_primary).performClick();
      assertEquals("market", shadowOf(activity).getNextStartedActivity().getData().getScheme());
      assertFalse(activity.isFinishing());

      // Installed, the companion app is started in a new task and the setup ends.
      android.content.ComponentName launcher = new android.content.ComponentName(companion, companion + ".Main");
      android.content.IntentFilter main = new android.content.IntentFilter(Intent.ACTION_MAIN);
      main.addCategory(Intent.CATEGORY_LAUNCHER);
      packages.addActivityIfNotPresent(launcher);
      packages.addIntentFilterForActivity(launcher, main);
      activity.findViewById(R.id.setup_button_primary).performClick();
      Intent handOff = shadowOf(activity).getNextStartedActivity();
      assertEquals(launcher, handOff.getComponent());
      assertTrue((handOff.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
      assertTrue(activity.isFinishing());
    }
  }
}
