/*
 * Drives a first-launch setup wizard that checks location, Bluetooth and Wi-Fi prerequisites,
 * scans for devices and hands off to a device setup activity. advanceFlow picks the next page from
 * the current page's ordinal, the last click and live permission, Wi-Fi and Bluetooth checks, and
 * goToPage jumps there through the pager adapter built in createPagerAdapter. Child activities
 * chain through request codes 7, 5 and 1 in handleActivityResult, and finishFlow ends the wizard
 * either at once or after an asynchronous next-step fetch. Lifecycle methods pair scanner and
 * network-callback registration, defer scanning until the scanner fragment exists, and keep a
 * three-state config-request status across recreation.
 */
package com.google.android.apps.wifisetup.app.firstlaunch;

import android.app.Activity;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LifecycleObserver;

import com.google.android.apps.wifisetup.app.setup.DeviceSetupConfirmationActivity;
import com.google.common.collect.ImmutableSet;
import com.google.common.util.concurrent.FluentFuture;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.Executor;

import unnamed.BootstrapEventLogger;
import unnamed.CastDeviceManager2;
import unnamed.DevicePredicates;
import unnamed.CastRoute;
import unnamed.ScriptEnvironment;
import unnamed.FeedbackMenuFragment;
import unnamed.HelpTopic;
import unnamed.HelpRequest;
import unnamed.ResultConsumer;
import unnamed.WifiNetworkCallback;
import unnamed.WizardStep;
import unnamed.ComponentBaseActivity;
import unnamed.ClickTrackingFragment;
import unnamed.DeviceSetupListener;
import unnamed.StateListener;
import unnamed.ObservableStatus;
import unnamed.EnvironmentListener;
import unnamed.EnvironmentProvider;
import unnamed.MembersInjectorOne;
import unnamed.LocationPermissions;
import unnamed.OnActionResultListener;
import unnamed.BaseWizardActivity;
import unnamed.WizardScreenOptions;
import unnamed.WizardPagerAdapter;
import unnamed.Log2;
import unnamed.HomeIntents;
import unnamed.OnceGuard;
import unnamed.SetupEvent;
import unnamed.SetupExtension;
import unnamed.Lookup;
import unnamed.Api;
import unnamed.ConsumerCallback;
import unnamed.LogCodes;
import unnamed.LogUtil;
import unnamed.ClientEnvironment;
import unnamed.LogBuilder;
import unnamed.Logger2;
import unnamed.ContextProvider;
import unnamed.Factory;
import unnamed.ActivityUtil;
import unnamed.DialogFactory;

public final class FirstLaunchWizardActivity extends ComponentBaseActivity implements DeviceSetupListener,
                                                                                      EnvironmentListener,
                                                                                      StateListener,
                                                                                      HelpRequest,
                                                                                      OnActionResultListener {

  public static final Logger2 LOGGER2 =
          Logger2.forName("com.google.android.apps.wifisetup.app.firstlaunch.FirstLaunchWizardActivity");

  public static final ImmutableSet PAGE_IDS =
      ImmutableSet.of(
          WizardStep.WELCOME,
          WizardStep.BLUETOOTH,
          WizardStep.LOCATION_PERMISSION,
          WizardStep.LOCATION_SERVICES,
          WizardStep.LOCATION_SERVICES_ENABLED,
          WizardStep.TURN_ON_WIFI,
          WizardStep.WIFI);

  /**
   * Config-request state: 1 means not started, 2 means in flight (set in onCreate when Wi-Fi is
   * on), 3 means the result has been logged. It is saved as a zero-based index and mapped back on
   * restore.
   */
  private int requestStatus = 1;
  private SetupExtension deviceSetupSession;
  /**
   * Set only when the page with ordinal 0 finishes; it makes finishFlow call finish directly
   * instead of fetching a next-step intent.
   */
  private boolean dismissed = false;
  /**
   * Read from the launching intent; when true, finishFlow skips the next-step fetch just like a
   * dismissal.
   */
  private boolean skipPastSignIn;
  private boolean skipPastScanning;
  /**
   * Records an onSetupStarted call that arrived before onPostResume attached the scanner fragment,
   * so the scan can be enabled once it exists.
   */
  private boolean scanPending = false;
  public ObservableStatus deviceScanner;
  public Api dependencies;
  public Factory deviceListProvider;
  public Executor executor;
  public Lookup sessionTracker;
  public BootstrapEventLogger eventFactory;
  public ScriptEnvironment metricsRecorder;
  public Optional secureSetupHelper;
  public Set<LifecycleObserver> modules;
  /**
   * Same adapter returned by createPagerAdapter, kept so goToPage and advanceFlow can call
   * ensurePage before looking up a page index.
   */
  private WizardPagerAdapter wizardController;
  public WifiManager wifiManager;
  public EnvironmentProvider scanStarter;
  public BluetoothManager bluetoothManager;
  /**
   * Null until the first onPostResume; every caller other than the scan event logging in
   * advanceFlow checks for null first.
   */
  private MembersInjectorOne scannerFragment;
  /**
   * Taken from SystemClock.elapsedRealtime when the config request starts, so onEnvironment can
   * log how long the request took.
   */
  private long startTimeMillis;
  private ConnectivityManager connectivityManager;
  /**
   * Registered for Wi-Fi transport in onResume and unregistered in onPause, so it is only active
   * while the activity is resumed.
   */
  private final ConnectivityManager.NetworkCallback networkCallback = new WifiNetworkCallback(this);

  /** Launches the given intent for a result. */
  private void launchIntent(final Intent intent) {
    // Results of intents started here come back under request code 1 in handleActivityResult.
    intent.toUri(0);
    startActivityForResult(intent, 1);
  }

  private boolean isWifiEnabled() {
    if (!wifiManager.isWifiEnabled()) {
      return false;
    }
    return true;
  }

  /**
   * True only if the launching intent carries a "deeplinkingIntent" extra that itself has a data
   * URI; an extra without data counts as no deeplink.
   */
  private boolean hasDeeplinkData() {
    Intent deeplinkIntent = (Intent) getIntent().getParcelableExtra("deeplinkingIntent");
    return deeplinkIntent != null && deeplinkIntent.getData() != null;
  }

  /**
   * Returns true when the result targets the connection step. The device extra is stored under
   * "setupDeviceKey" before the jump, so the value is in place when the connection page is shown.
   */
  private boolean handleConnectionStepTarget(final Intent data) {
    if ("connection-step-target".equals(data.getStringExtra("page-target"))) {
      appState.putString("setupDeviceKey", data.getStringExtra("device"));
      goToPage(WizardStep.CONNECTION_STEP);
      return true;
    }
    return false;
  }

  /**
   * Event listener used to track the result of the config request.
   *
   * @param result the result of the config request.
   */
  @Override
  public final void onEnvironment(final ClientEnvironment result) {
    // A null result, which also arrives through onFailure, is logged as a failure with value 0.
    final boolean success = (result != null);
    // Logs at most once per config request: after the first result requestStatus is 3 and later
    // calls do nothing. The duration is measured from startTimeMillis, e.g. a start at 10,000 ms
    // and a result at 12,500 ms logs 2,500.
    if (requestStatus != 3) {
      final SetupEvent event = eventFactory.createEvent(189);
      event.setValue(success ? 1 : 0);
      event.setDuration(SystemClock.elapsedRealtime() - startTimeMillis);
      metricsRecorder.logTimedEvent(event);
      requestStatus = 3;
    }
  }

  @Override
  protected final void handleActivityResult(int requestCode, int resultCode, Intent data) {
    // Request codes form a chain: 7 is the secure-setup confirmation, whose returned intent is
    // started with code 5; the intent returned by that is launched with code 1, whose results
    // steer the wizard pages.
    switch (requestCode) {
      case 1:
        // A cancel sends the wizard back to scanning only when the result asks for "scan"; any
        // other cancel drops through to finishFlow.
        if (resultCode == RESULT_CANCELED) {
          if (data != null && "scan".equals(data.getStringExtra("page-target"))) {
            goToPage(WizardStep.SCAN_DEVICES);
            return;
          }
        } else if (resultCode == RESULT_OK && data != null) {
          if ("troubleshoot".equals(data.getStringExtra("page-target"))) {
            goToPage(WizardStep.TROUBLESHOOT);
            return;
          } else if (handleConnectionStepTarget(data)) {
            return;
          } else if ("disconnect_wifi_target".equals(data.getStringExtra("page-target"))) {
            appState.putBoolean("isAutoJumpedToDisconnect", true);
            goToPage(WizardStep.WIFI);
            return;
          }
          // A successful result with no recognised page target leaves the wizard on its current
          // page; only other result codes or a missing intent fall through to finishFlow.
          return;
        }
        finishFlow();
        return;

      // Set up feature handling follow ups
      case 7:
        if (resultCode == RESULT_OK && data != null) {
          if ("troubleshoot".equals(data.getStringExtra("page-target"))) {
            goToPage(WizardStep.TROUBLESHOOT);
            return;
          } else if (handleConnectionStepTarget(data)) {
            return;
          } else {
            // Any other successful confirmation result is treated as the next intent to start,
            // with its outcome arriving under request code 5.
            startActivityForResult(data, 5);
          }
          return;
        }
        finishFlow();
        return;
      case 5:
        if (resultCode == RESULT_OK && data != null) {
          // Relaunches the returned intent under request code 1, so its result is handled by the
          // page-target routing above.
          launchIntent(data);
          return;
        }
        // Close the flow if the set up to feature did not produce a next Intent.
        Log2.logAt(LOGGER2.atSevere(), "No data found. Closing flow.", '\u00ed');
        finishFlow();
        return;

      default:
        super.handleActivityResult(requestCode, resultCode, data);
    }
  }

  @Override
  protected final void configureScreen(final WizardScreenOptions options) {
    // All fields are cleared first so no value carries over from an earlier screen; only the title
    // is then filled in.
    options.title = null;
    options.subtitle = null;
    options.description = null;
    options.showBackButton = false;
    options.hideNavigation = false;
    options.showProgress = false;

    options.title = getTitle();
  }

  /**
   * Starts the scanner, or defers the start until the scanner fragment is attached.
   */
  @Override
  public final void onSetupStarted() {
    if (scannerFragment == null) {
      scanPending = true;
    } else {
      scannerFragment.enableScan();
    }
  }

  /**
   * Disables the scanner fragment if it is attached.
   */
  @Override
  public final void onSetupFinished() {
    if (scannerFragment != null) {
      scannerFragment.setScanEnabled(false);
    }
  }

  @Override
  protected final void applyScreenOptions(final WizardScreenOptions options) {
    // The back button takes its text from description and the next button from subtitle;
    // updateButtonBarVisibility runs after each change so the bar reflects both buttons.
    super.setTextOrHide(backButton, options.description);
    super.updateButtonBarVisibility();

    super.setTextOrHide(nextButton, options.subtitle);
    super.updateButtonBarVisibility();

    // Swiping is turned off, so pages change only through goToPage and goToPreviousPage.
    pager.pagingEnabled = false;
    pager.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
  }

  @Override
  public final void onFailure() {
    // A failed config request reaches onEnvironment as a null result.
    onEnvironment(null);
  }

  /**
   * Unregisters from the scanner once it is no longer running.
   */
  @Override
  public final void onChanged() {
    // Keeps this listener registered only while the scanner is running; onResume registers it
    // again each time.
    if (!deviceScanner.isRunning()) {
      deviceScanner.unregister(this);
    }
  }

  @Override
  public final void finish() {
    super.finish();
    // Runs after super.finish, so the guard is disabled both when a new session starts in onCreate
    // and when the wizard closes.
    OnceGuard.disable();
  }

  @Override
  protected final void onCreate(final Bundle savedInstanceState) {
    // Both flags are read before super.onCreate runs, so skipPastScanning already holds the intent
    // value whenever createPagerAdapter is called.
    skipPastSignIn = getIntent().getBooleanExtra("firstLaunchSkipPastSignIn", false);
    skipPastScanning = getIntent().getBooleanExtra("firstLaunchSkipPastScanning", false);
    super.onCreate(savedInstanceState);
    // Each injected module is attached as a lifecycle observer, so it receives this activity's
    // lifecycle events from here on.
    Iterator<LifecycleObserver> iterator = modules.iterator();
    while (iterator.hasNext()) {
      LifecycleObserver next = iterator.next();
      getLifecycle().addObserver(next);
    }
    // A fresh launch starts a new setup session; a recreated activity restores the session,
    // request status and start time saved by onSaveInstanceState.
    if (savedInstanceState == null) {
      OnceGuard.disable();
      deviceSetupSession = new SetupExtension("firstLaunchSetupSalt");
    } else {
      int statusIndex = savedInstanceState.getInt("configRequestStatus");
      // Maps the saved zero-based index back to a status, e.g. a saved index of 1 restores status
      // 2; an index outside 0..2 throws.
      requestStatus = new int[]{1, 2, 3}[statusIndex];
      startTimeMillis = savedInstanceState.getLong("configRequestStartTime");
      deviceSetupSession = (SetupExtension) savedInstanceState.getParcelable("deviceSetupSession");
    }
    // The config request starts only once: with Wi-Fi on and status still 1 it moves to 2, the
    // start time is taken, and the listener is registered so onEnvironment or onFailure can
    // complete it.
    if (isWifiEnabled() && requestStatus == 1) {
      requestStatus = 2;
      startTimeMillis = SystemClock.elapsedRealtime();
      scanStarter.registerListener(this);
    }

    FeedbackMenuFragment.addTo(getSupportFragmentManager());
    setTitle("");
    findViewById(2131362846).setBackgroundColor(ContextCompat.getColor(this, 2131099693));
    connectivityManager = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
  }

  @Override
  protected final void onPause() {
    super.onPause();
    // Paired with the register call in onResume, so the scanner holds no reference to a paused
    // activity.
    deviceScanner.unregister(this);

    // Paired with the registration in onResume; ConnectivityManager throws on unregistering a
    // callback that is not registered, so the two must stay balanced.
    connectivityManager.unregisterNetworkCallback(networkCallback);
  }

  @Override
  protected final void onPostResume() {
    super.onPostResume();
    final FragmentManager fragmentManager = getSupportFragmentManager();
    // Reuses the fragment the fragment manager retained under this tag, so a recreated activity
    // does not add a second scanner fragment.
    MembersInjectorOne fragment = (MembersInjectorOne) fragmentManager.findFragmentByTag("ssdpScannerFragment");
    if (fragment == null) {
      fragment = new MembersInjectorOne();
      FragmentTransaction transaction = fragmentManager.beginTransaction();
      transaction.add(fragment, "ssdpScannerFragment");
      transaction.commit();
    }
    scannerFragment = fragment;
    // Honours a scan request made by onSetupStarted before the fragment existed, then clears the
    // flag so it fires only once.
    if (scanPending) {
      fragment.enableScan();
      scanPending = false;
    }
  }

  @Override
  protected final void onResume() {
    super.onResume();
    // The device scanner is registered and started on every resume; onPause unregisters it again.
    sessionTracker.refresh();
    deviceScanner.register(this);
    deviceScanner.start();
    // If the device-selection page is shown but no device passes the default filter, for example
    // after returning from another screen, the wizard goes back to scanning.
    if (getCurrentPage() == WizardStep.SELECT_DEVICE) {
      final List<CastRoute> filteredDevices = ((CastDeviceManager2) deviceListProvider.get()).filterDevices(DevicePredicates.defaultFilter);
      if (filteredDevices.isEmpty()) {
        goToPage(WizardStep.SCAN_DEVICES);
      }
    }
    // Register callback for network changes.
    connectivityManager
        .registerNetworkCallback(new NetworkRequest.Builder().addTransportType(NetworkCapabilities.TRANSPORT_WIFI).build(),
                                 networkCallback);
  }

  @Override
  protected final void onSaveInstanceState(final Bundle outState) {
    super.onSaveInstanceState(outState);
    // Stored as a zero-based index, e.g. status 3 is saved as 2, matching the array lookup in
    // onCreate.
    int requestStatus = this.requestStatus;
    int statusIndex = requestStatus - 1;
    if (requestStatus == 0) {
      throw null;
    }
    outState.putInt("configRequestStatus", statusIndex);
    outState.putLong("configRequestStartTime", startTimeMillis);
    outState.putParcelable("deviceSetupSession", deviceSetupSession);
  }

  @Override
  protected final WizardPagerAdapter createPagerAdapter() {
    Api dependencies = this.dependencies;
    // Objects.requireNonNull throws NullPointerException if the Wi-Fi or Bluetooth manager
    // provider yields null, so both services must be available when the adapter is built.
    wizardController = new WizardPagerAdapter(((ContextProvider) dependencies.contextProvider).get(),
        (WifiManager) Objects.requireNonNull(((Factory) dependencies.wifiManagerProvider).get()),
        (BluetoothManager) Objects.requireNonNull(((Factory) dependencies.bluetoothManagerProvider).get())
            , getSupportFragmentManager(),
            skipPastScanning);
    return wizardController;
  }

  @Override
  public final void onPageFinished() {
    // Dispatch is by enum ordinal, so the cases depend on the declaration order of WizardStep.
    // Ordinals 10 and 11 step back one page, and ordinals above 13 are ignored.
    switch (((WizardStep) getCurrentPage()).ordinal()) {
      case 0:
        // Marking the wizard dismissed makes finishFlow close it directly without fetching a
        // next-step intent.
        dismissed = true;
        finishFlow();
        return;
      case 1:
      case 2:
      case 3:
      case 4:
      case 5:
      case 6:
      case 7:
      case 8:
      case 9:
      case 12:
      case 13:
        finishFlow();
        return;
      case 10:
      case 11:
        goToPreviousPage();
        return;

      default:
        // Ignored.
    }
  }

  @Override
  public final ArrayList getAttachments() {
    return ActivityUtil.newAttachmentList();
  }

  /**
   * Finishes the wizard, first resolving the next step unless it was dismissed or sign-in is skipped.
   */
  @Override
  public final void finishFlow() {
    // Unless dismissed or sign-in is skipped, the next-step intent is fetched asynchronously and
    // the two ResultConsumer callbacks, tagged 1 for success and 0 for failure, run on the
    // injected executor; the activity stays open until one of them runs.
    if (!dismissed && !skipPastSignIn) {
      final ListenableFuture nextStepIntent = FluentFuture.from(HomeIntents.fetch(getApplicationContext()));
      final ResultConsumer successCallback = new ResultConsumer(this, 1);
      final ResultConsumer errorCallback = new ResultConsumer(this, 0);

      Futures.addCallback(nextStepIntent, new ConsumerCallback(successCallback, errorCallback), executor);
    } else {
      finish();
    }
  }

  /**
   * Moves to the given page in the wizard.
   */
  public final void goToPage(final WizardStep pageId) {
    // ensurePage is called first so the target page is in the adapter's page list before its index
    // is looked up.
    wizardController.ensurePage(pageId);
    final int index = pagerAdapter.getPageIds().indexOf(pageId);
    // A page still missing from the list yields index -1, which is logged as fatal and ends the
    // wizard through finishFlow.
    if (index != -1) {
      // Passing false jumps straight to the page with no scroll animation.
      pager.setCurrentItem(index, false);
    } else {
      BaseWizardActivity.LOG.at(LogUtil.FATAL_LEVEL).withInjectedLogSite(LogCodes.site(699))
          .log("Attempted to jump to an invalid page id %s", pageId);
      finishFlow();
    }
  }

  /**
   * Advances the wizard from the current page.
   */
  @Override
  public final void advanceFlow() {
    final WizardStep currentStep = (WizardStep) getCurrentPage();
    // Assumes every wizard page fragment is a ClickTrackingFragment; any other fragment type makes
    // this cast throw.
    final int lastClick = ((ClickTrackingFragment) getCurrentFragment()).lastClick;
    switch (currentStep.ordinal()) {
      case 0:
        // Checks run in a fixed order, location permission, then location services, then Bluetooth
        // permission, then Wi-Fi, so the first unmet prerequisite decides the next page.
        if (LocationPermissions.shouldRequestPermission(this)) {
          goToPage(WizardStep.LOCATION_PERMISSION);
        } else if (LocationPermissions.shouldEnableServices(this)) {
          goToPage(WizardStep.LOCATION_SERVICES);
        } else if (DialogFactory.needsBluetoothPermission(this)) {
          goToPage(WizardStep.BLUETOOTH_PERMISSION);
        } else if (!isWifiEnabled()) {
          goToPage(WizardStep.TURN_ON_WIFI);
        } else {
          goToPage(WizardStep.WIFI);
        }
        break;
      case 1:
        if (LocationPermissions.shouldRequestPermission(this)) {
          // The location permission is still missing after this page, so the wizard ends instead
          // of going on.
          finishFlow();
        } else if (LocationPermissions.shouldEnableServices(this)) {
          goToPage(WizardStep.LOCATION_SERVICES);
        } else if (DialogFactory.needsBluetoothPermission(this)) {
          goToPage(WizardStep.BLUETOOTH_PERMISSION);
        } else if (!isWifiEnabled()) {
          goToPage(WizardStep.TURN_ON_WIFI);
        } else {
          goToPage(WizardStep.WIFI);
        }
        break;
      case 2:
        if (LocationPermissions.shouldEnableServices(this)) {
          finishFlow();
        } else {
          goToPage(WizardStep.LOCATION_SERVICES_ENABLED);
        }
        break;
      case 3:
        if (DialogFactory.needsBluetoothPermission(this)) {
          goToPage(WizardStep.BLUETOOTH_PERMISSION);
        } else if (!isWifiEnabled()) {
          goToPage(WizardStep.TURN_ON_WIFI);
        } else {
          goToPage(WizardStep.WIFI);
        }
        break;
      case 4:
        if (hasDeeplinkData()) {
          finishFlow();
        } else if (bluetoothManager.getAdapter() == null || bluetoothManager.getAdapter().isEnabled()) {
          goToPage(WizardStep.SCAN_DEVICES);
        } else {
          goToPage(WizardStep.BLUETOOTH);
        }
        break;
      case 5:
        if (hasDeeplinkData()) {
          finishFlow();
        } else {
          // No deeplink data; continue with device scanning.
          goToPage(WizardStep.SCAN_DEVICES);
        }
        break;
      case 6:
        // A click with value 2 ends the wizard; any other click stops scanning and chooses the
        // next step from the number of filtered devices.
        switch (lastClick) {
          case 2: {
            finishFlow();
            break;
          }
          default:
            if (scannerFragment != null) {
              scannerFragment.stopScan(false);
            }
            final List<CastRoute> discoveredDevices = ((CastDeviceManager2) deviceListProvider.get()).filterDevices(DevicePredicates.defaultFilter);
            final int deviceCount = discoveredDevices.size();
            // More than one device leads to the selection page, exactly one goes straight to
            // setup, and none leads to troubleshooting; e.g. two devices found opens the selection
            // page.
            if (deviceCount > 1) {
              wizardController.ensurePage(WizardStep.SELECT_DEVICE);
              goToPage(WizardStep.SELECT_DEVICE);
            } else if (deviceCount == 1) {
              final CastRoute route = discoveredDevices.get(0);
              final Intent setUpDeviceIntent = DialogFactory.createSetupIntent(this, route, deviceSetupSession);

              // A device that supports secure setup first goes through the confirmation activity
              // under request code 7, which gets the wrapped setup intent and the setup session;
              // other devices launch the plain setup intent.
              if (route.supportsSecureSetup()) {
                Intent secureSetupIntent =
                        DialogFactory.toSecureSetupIntent(DialogFactory.createSetupIntent(this, route, deviceSetupSession));
                DialogFactory.markSecureSetup(secureSetupIntent);
                final String ssid = route.getSecureSetupSsid();
                secureSetupIntent.putExtra("secureSetupSsid", ssid);
                if (ssid != null && secureSetupHelper.isPresent()) {
                  final Intent wrappedIntent =
                          ((BootstrapEventLogger) secureSetupHelper.get()).buildSecureSetupIntent(secureSetupIntent, ssid);
                  final BootstrapEventLogger setupHelper = (BootstrapEventLogger) secureSetupHelper.get();
                  final Intent confirmationIntent =
                          new Intent((Context) setupHelper.context, DeviceSetupConfirmationActivity.class)
                                  .putExtra("deviceConfiguration", route.info)
                                  .putExtra("SSID_EXTRA_KEY", route.ssid)
                                  .putExtra("INTENT_EXTRA_KEY", wrappedIntent)
                                  .putExtra("SCAN_TIME_EXTRA_KEY", route.getScanTime())
                                  .putExtra("DEVICE_SETUP_SESSION_EXTRA_KEY", deviceSetupSession)
                                  .putExtra("DEVICE_KEY", route.getDeviceKey());
                  startActivityForResult(confirmationIntent, 7);
                } else {
                  // Without an SSID or the optional helper, nothing is launched and the wizard
                  // stays on the current page.
                  Log2.logAt(LOGGER2.atSevere(), "Device SSID is empty or setupFeature is not present", '\u00f8');
                }
              } else {
                launchIntent(setUpDeviceIntent);
              }
            } else {
              goToPage(WizardStep.TROUBLESHOOT);
            }
            // The scan event is logged on every non-finishing click on this page, whatever the
            // device count; its value is the count and its timestamp is the scan start time.
            final SetupEvent event =
                eventFactory.createEvent(51);
            event.setValue(deviceCount);
            event.timestamp = scannerFragment.scanStartTime;
            metricsRecorder.logTimedEvent(event);
        }
        break;
      case 7:
        switch (lastClick) {
          case 1: {
            goToPage(WizardStep.PLUG_IN_YOUR_DEVICE);
            break;
          }
          default:
            finishFlow();
        }
        break;
      case 8:
        switch (lastClick) {
          case 1: {
            goToPage(WizardStep.TROUBLESHOOT);
            break;
          }
          case 2: {
            finishFlow();
            break;
          }
          default:
            finishFlow();
        }
        break;
      case 9:
        // Only click value 1 restarts the scan; other clicks leave the page unchanged.
        if (lastClick == 1) {
          goToPage(WizardStep.SCAN_DEVICES);
        }
        break;
      case 10:
        // Opens the system Wi-Fi settings without changing the wizard page, so the user comes back
        // to the same step.
        startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
        break;
      case 11:
        goToPage(WizardStep.SCAN_DEVICES);
        break;
      case 12:
        // The Bluetooth permission is still missing after this page, so the wizard ends; otherwise
        // the remaining prerequisites are checked in the usual order.
        if (DialogFactory.needsBluetoothPermission(this)) {
          finishFlow();
        } else if (LocationPermissions.shouldRequestPermission(this)) {
          goToPage(WizardStep.LOCATION_PERMISSION);
        } else if (LocationPermissions.shouldEnableServices(this)) {
          goToPage(WizardStep.LOCATION_SERVICES);
        } else if (!isWifiEnabled()) {
          goToPage(WizardStep.TURN_ON_WIFI);
        } else {
          goToPage(WizardStep.WIFI);
        }
        break;
      case 13:
        goToPage(WizardStep.WIFI);
        break;
      default:
        // Ignored.
    }
  }

  @Override
  public final void onActionResult(final int action, final Bundle data) {
    ((LogBuilder) ((LogBuilder) LOGGER2.atWarning()).withSite(228)).logInt("Unhandled tap action: %d", action);
  }

  @Override
  /** Get activity. */
  public final Activity getActivity() {
    return this;
  }

  @Override
  /** Get the help topic. */
  public final HelpTopic getTopic() {
    // Always answers with the default Android help topic, whatever page is shown.
    return HelpTopic.defaultAndroid;
  }

  /**
   * Gets the title.
   *
   * @return title
   */
  @Override
  public final String getTitle2() {
    return ActivityUtil.getTitle(this);
  }
}
