/*
 * Runs a multi-step device bootstrap flow: onCreate reads the launch extras through
 * parseDeeplinkIntent, builds view models from viewModelFactory, wires buttons and LiveData
 * observers that call back into this activity by index, and starts a device scan once for each
 * SetupViewModel. Navigation goes through getStartDestination, getNextDestination and
 * createFragment, which pick pages from setupViewModel.filters, the launch MAC list and the flags
 * isInitialLaunch and isMultipleDevicesFlowShown. Those two flags survive recreation through
 * onSaveInstanceState. The flow ends in finishWithSuccess or finishWithCancel, and both return the
 * contents of setupViewModel.queue as the result list.
 */
package com.google.android.apps.wifisetup.app.devicebootstrap;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.common.collect.ImmutableList;

import com.google.android.apps.wifisetup.app.widget.freezer.UiFreezerFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import unnamed.ActivityUtil;
import unnamed.BootstrapEventLogger;
import unnamed.BootstrapHomeDevice;
import unnamed.BundleUtils;
import unnamed.CastLogMetadata;
import unnamed.ClassifierHolder;
import unnamed.ComponentActivityBase;
import unnamed.DeviceType;
import unnamed.FilterPredicate;
import unnamed.FreezerViewModel;
import unnamed.HelpRequest;
import unnamed.HelpTopic;
import unnamed.HomeIntents;
import unnamed.IndexedFunction;
import unnamed.IntentUtil;
import unnamed.NavDestination;
import unnamed.NavDestination2;
import unnamed.OnActionResultListener;
import unnamed.DisplayConfig;
import unnamed.ScanViewModel;
import unnamed.Scheduler;
import unnamed.SessionIds;
import unnamed.SetupCompletePage;
import unnamed.SetupEntryPoint;
import unnamed.SetupExtension;
import unnamed.SetupFlowFragment;
import unnamed.SetupFlowType;
import unnamed.SetupLogger;
import unnamed.SetupMode;
import unnamed.SetupObserver;
import unnamed.SetupEvent;
import unnamed.SetupViewModel;
import unnamed.ScriptEnvironment;
import unnamed.ShareHandler;
import unnamed.Utf8Util;
import unnamed.VisibilityViewModel;
import unnamed.ClickListener;

/**
 * Host activity for Device Bootstrap.
 */
public final class BootstrapSetupHostActivity
    extends ComponentActivityBase
    implements OnActionResultListener,
        HelpRequest {

  /**
   * Intent extra keys read by parseDeeplinkIntent. A deep-link launch reads only the agent id,
   * device type, radio type and identify mode. Any other launch reads the rest.
   * EXTRA_BOOTSTRAP_COMPLETE_LIST names the result extra that createResultIntent writes.
   */
  public static final String EXTRA_AGENT_ID_KEY = "agent_id";
  public static final String IS_DEEPLINKING_KEY = "isDeeplinking";
  public static final String EXTRA_BOOTSTRAP_HOME_DEVICE_ROOM_ID = "home-device-room-id";
  public static final String EXTRA_MAC_ADDRESS_LIST = "mac-address-list";
  public static final String EXTRA_SHOW_EXIT_ANIMATION = "show-exit-animation";
  public static final String EXTRA_DEVICE_SETUP_SESSION = "deviceSetupSession";
  public static final String EXTRA_SHOW_START_PAGE = "show-start-page";
  public static final String EXTRA_ENTRY_POINT = "entry-point";
  public static final String EXTRA_HOME_DEVICES = "home-devices";
  public static final String EXTRA_DEFAULT_LIST = "default-list";
  public static final String EXTRA_RADIO_TYPE = "radio-type";
  public static final String EXTRA_BOOTSTRAP_COMPLETE_LIST = "bootstrapCompleteList";
  public static final String EXTRA_DEVICE_TYPE = "deviceType";
  public static final String EXTRA_IDENTIFY_MODE = "identify-mode";

  /**
   * Bundle keys for the only two flags saved in onSaveInstanceState and restored in onCreate.
   */
  private static final String IS_INITIAL_LAUNCH_KEY = "is-initial-launch";
  private static final String IS_MULTIPLE_DEVICES_FLOW_SHOWN_KEY = "is-multiple-devices-flow-shown";

  /** Agent IDs that may deep link into this flow. */
  private static final String WHITELISTED_AGENT_IDS =
      "hue-hca,assistant-connect-clicky-1,c-by-ge,hue-hca-ble,ledvance-on-aoghsmart-local-6ec63,talula-spatula";
  /**
   * Used both as the fixed deep-link value and as the fallback when a non-deep-link intent lacks
   * the extra.
   */
  private static final boolean DEFAULT_SHOW_EXIT_ANIMATION = true;

  /**
   * The only accepted identify-mode values. Any other non-null value makes parseDeeplinkIntent
   * throw IllegalArgumentException. The value itself is never stored.
   */
  private static final String IDENTIFY_MODE_QR_CODE = "QR_CODE";
  private static final String IDENTIFY_MODE_BLINK = "BLINK";

  /**
   * The only accepted radio-type values, checked the same way as the identify mode and also not
   * stored.
   */
  private static final String RADIO_TYPE_WIFI = "WIFI";
  private static final String RADIO_TYPE_BLE = "BLE";

  public Button continueButton;
  public Button cancelButton;
  public UiFreezerFragment freezerFragment;
  public View progressView;
  public ScriptEnvironment eventLogger;
  public SetupViewModel setupViewModel;
  public ScanViewModel stepViewModel;
  private VisibilityViewModel deviceListViewModel;
  public FreezerViewModel errorViewModel;
  public BootstrapEventLogger metricsRecorder;
  private SetupLogger setupLogger;
  /**
   * Never assigned in this class, yet onCreate passes it to every ViewModelProvider, so it has to
   * be set before onCreate first builds one. eventLogger, metricsRecorder and helpLauncher are
   * also only read here.
   */
  public ViewModelProvider.Factory viewModelFactory;
  public ShareHandler helpLauncher;

  /**
   * Filled by parseDeeplinkIntent on every creation from the intent, not from saved state.
   */
  private boolean isDeeplinking;
  /**
   * Cleared by the first createFragment call for SETUP_MODULE, so the initial-page variants are
   * chosen at most once.
   */
  private boolean isInitialLaunch = true;
  private boolean showStartPage = true;
  private boolean isMultipleDevicesFlowShown;
  private boolean showExitAnimation;
  private String homeDeviceRoomId;
  private ArrayList<String> macAddressList;
  private SetupMode entryPoint;
  private SetupExtension deviceSetupSession;
  private DeviceType deviceType;

  @Override
  protected final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(2131558499);

    Toolbar toolbar = (Toolbar) findViewById(2131362846);
    toolbar.setBackgroundColor(ContextCompat.getColor(this, 2131099693));
    setSupportActionBar(toolbar);

    ActionBar actionBar = getSupportActionBar();
    Objects.requireNonNull(actionBar);
    actionBar.setDisplayHomeAsUpEnabled(false);
    setTitle("");

    // Obtained before the intent is parsed because the non-deep-link branch of parseDeeplinkIntent
    // calls setFilters and applyFilters on it.
    setupViewModel = (SetupViewModel) new ViewModelProvider(this, viewModelFactory).get(SetupViewModel.class);
    // False means the agent id was rejected and finish() was already called, so the rest of setup
    // is skipped.
    if (!parseDeeplinkIntent(getIntent())) {
      return;
    }

    // Stops setup if the activity is already finishing after parsing, before any views or
    // observers are wired.
    if (isFinishing()) {
      return;
    }
    freezerFragment = (UiFreezerFragment) getSupportFragmentManager().findFragmentById(2131362263);
    progressView = findViewById(2131361937);
    progressView.setVisibility(View.VISIBLE);
    continueButton = (Button) findViewById(2131362590);
    cancelButton = (Button) findViewById(2131362664);
    // ClickListener and SetupObserver dispatch on their index back into this activity.
    continueButton.setOnClickListener(new ClickListener(this, 3));
    cancelButton.setOnClickListener(new ClickListener(this, 4));

    setupLogger = (SetupLogger) new ViewModelProvider(this, viewModelFactory).get(SetupLogger.class);
    // Only a launch that carried a deviceSetupSession parcelable sets saltKey and testMode. Deep
    // links always leave the session null.
    if (deviceSetupSession != null) {
      setupLogger.saltKey = deviceSetupSession;
      setupLogger.testMode = true;
    }

    deviceListViewModel = (VisibilityViewModel) new ViewModelProvider(this, viewModelFactory).get(VisibilityViewModel.class);
    deviceListViewModel.titleText.observe(this, new SetupObserver(this, 3));
    deviceListViewModel.titleVisible.observe(this, new SetupObserver(this, 9));
    deviceListViewModel.subtitleText.observe(this, new SetupObserver(this, 2));
    deviceListViewModel.visibilityState.observe(this, new SetupObserver(this, 7));

    // With no home devices the flow cannot start. A troubleshooting web page opens and the
    // activity finishes before any scan or navigation.
    if (setupViewModel.platform.getHomeDevices().isEmpty()) {
      startActivity(IntentUtil.createUrlIntent(this, "https://support.google.com/googlehome/?p=bulb_error_troubleshooting"));
      finish();
      return;
    }
    int mode = setupLogger.getMode();
    // Mode 0 marks a SetupViewModel that has not been set up yet. Because the view model outlives
    // rotation, this block copies the MAC list and device type and starts the scan once.
    // Recreations then reuse pending, as long as getMode returned a non-zero value.
    if (setupViewModel.mode == 0) {
      setupViewModel.macAddresses = new ArrayList<>(macAddressList);
      setupViewModel.mode = mode;
      // A missing or unparsed device type becomes UNKNOWN, so startScan always receives a
      // one-element list.
      setupViewModel.theme = deviceType == null ? DeviceType.UNKNOWN : deviceType;
      setupViewModel.pending = setupViewModel.platform.startScan(ImmutableList.of(setupViewModel.theme));
    }

    // Registered after the block above, so on a first launch pending already holds the scan result
    // stream.
    setupViewModel.pending.observe(this, new SetupObserver(this, 5));
    setupViewModel.connectionStatus.observe(this, new SetupObserver(this, 10));
    setupViewModel.connectionState.observe(this, new SetupObserver(this, 6));
    setupViewModel.scanning.observe(this, new SetupObserver(this, 11));
    setupViewModel.leaseTimeout.observe(this, new SetupObserver(this, 12));
    setupViewModel.locked.observe(this, new SetupObserver(this, 13));

    errorViewModel = (FreezerViewModel) new ViewModelProvider(this, viewModelFactory).get(FreezerViewModel.class);
    errorViewModel.state.observe(this, new SetupObserver(this, 8));
    stepViewModel = (ScanViewModel) new ViewModelProvider(this, viewModelFactory).get(ScanViewModel.class);
    stepViewModel.scanActive.observe(this, new SetupObserver(this, 4));

    // A fresh start logs a timed event 801 carrying the entry point code, then moves forward. A
    // deep link always sets entryPoint, so it always proceeds. A non-deep-link launch without the
    // entry-point extra does not navigate here.
    if (savedInstanceState == null) {
      if (entryPoint != null) {
        SetupEvent event = metricsRecorder.createEvent(801);
        event.setValue(entryPoint.code);
        event.startTimer();
        eventLogger.logTimedEvent(event);
        handleForwardNavigation();
      }
    } else {
      // Pick up state after rotation.
      isInitialLaunch = savedInstanceState.getBoolean(IS_INITIAL_LAUNCH_KEY);
      isMultipleDevicesFlowShown = savedInstanceState.getBoolean(IS_MULTIPLE_DEVICES_FLOW_SHOWN_KEY);
    }
  }

  @Override
  public final void finish() {
    super.finish();
    // Calling overridePendingTransition(0, 0) right after super.finish() suppresses the exit
    // animation. Every finish path, including the early ones in onCreate, clears
    // SessionIds.instance.
    if (!showExitAnimation) {
      overridePendingTransition(0, 0);
    }
    SessionIds.instance = null;
  }

  @Override
  public final boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(2131689473, menu);
    return true;
  }

  @Override
  public final boolean onOptionsItemSelected(MenuItem item) {
    // Only the help menu item is handled here; every other item goes to the superclass.
    if (item.getItemId() == 2131362532) {
      helpLauncher.showError(ClassifierHolder.create(this));
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public final void onPause() {
    super.onPause();
    // applyFilters(null) runs only when the activity is actually finishing, not on rotation or
    // when it moves to the background.
    if (isFinishing()) {
      setupViewModel.applyFilters(null);
    }
  }

  public final Fragment findStepFragment() {
    return getSupportFragmentManager().findFragmentById(2131362259);
  }

  @Override
  public final int getContainerId() {
    return 2131362259;
  }

  @Override
  public final void onBackPressed() {
    // handleBackPress gets the first chance; default back handling runs only when it returns
    // false.
    if (!handleBackPress()) {
      super.onBackPressed();
    }
  }

  @Override
  public final Activity getActivity() {
    return this;
  }

  @Override
  public final HelpTopic getTopic() {
    return HelpTopic.DEFAULT_ANDROID;
  }

  @Override
  public final ArrayList getAttachments() {
    // One CastLogMetadata per home device. requireNonNull throws if the set contains a null entry.
    ArrayList<CastLogMetadata> attachments = new ArrayList<>();
    for (BootstrapHomeDevice attachment : (Set<BootstrapHomeDevice>) setupViewModel.platform.getHomeDevices()) {
      attachments.add(new CastLogMetadata(Objects.requireNonNull(attachment)));
    }
    return attachments;
  }

  @Override
  public final String getTitle2() {
    return ActivityUtil.getActivityTitle(this);
  }

  @Override
  protected final void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Other launch fields are not saved, because they are re-read from the intent on each
    // creation.
    outState.putBoolean(IS_INITIAL_LAUNCH_KEY, isInitialLaunch);
    outState.putBoolean(IS_MULTIPLE_DEVICES_FLOW_SHOWN_KEY, isMultipleDevicesFlowShown);
  }

  @Override
  public final void onActionResult(int requestCode, Bundle data) {
    // Only the negative dialog button acts: it sets result code 3 and finishes. Every other
    // request code is ignored.
    switch (requestCode) {
      // Negative dialog button.
      case -2:
        setResult(3);
        finish();
        break;
      default:
        break;
    }
  }

  @Override
  public final Fragment createFragment(NavDestination2 flowState) {
    // INITIAL_SCAN maps to SetupCompletePage. Every other step builds a SetupFlowFragment whose
    // "setup-flow" argument picks the page type.
    SetupEntryPoint step = (SetupEntryPoint) flowState;
    SetupFlowType newPageType;
    Bundle arguments;

    switch (step) {
      case INITIAL_SCAN:
        return new SetupCompletePage();
      case SETUP_MODULE:
      default:
        List<DisplayConfig> filter = setupViewModel.filters;
        DisplayConfig result;
        // The bundled single-device path needs exactly one filter entry, a room id, no earlier
        // multi-device page, and a non-empty MAC found in the launch list. Example: filters [A],
        // room id set, A's MAC listed, first call, showStartPage true gives
        // SINGLE_BUNDLED_INITIAL; a later call gives SINGLE_BUNDLED_NONINITIAL. Deep links have no
        // room id, so they never take this path.
        if (filter.size() == 1
            && homeDeviceRoomId != null
            && !isMultipleDevicesFlowShown
            && !TextUtils.isEmpty((result = filter.get(0)).getMacAddress())
            && macAddressList.contains(result.getMacAddress())) {
          setupViewModel.setCurrentDevice(result);
          if (isInitialLaunch) {
            isInitialLaunch = false;
            newPageType =
                showStartPage
                    ? SetupFlowType.SINGLE_BUNDLED_INITIAL
                    : SetupFlowType.SINGLE_BUNDLED_NONINITIAL;
          } else {
            newPageType = SetupFlowType.SINGLE_BUNDLED_NONINITIAL;
          }
        } else if (isInitialLaunch) {
          // The device is not included in the list, treat it as normal case.
          isInitialLaunch = false;
          // On the first call with no bundled match: an empty filter list gives NO_DEVICE_FOUND,
          // or TROUBLESHOOTING_FLOW when the start page is off. Otherwise the multiple-setup
          // variant is chosen, and setting isMultipleDevicesFlowShown blocks the bundled path from
          // then on.
          if (filter.isEmpty()) {
            newPageType =
                showStartPage
                    ? SetupFlowType.NO_DEVICE_FOUND
                    : SetupFlowType.TROUBLESHOOTING_FLOW;
          } else {
            isMultipleDevicesFlowShown = true;
            newPageType =
                showStartPage
                    ? SetupFlowType.MULTIPLE_SETUP_INITIAL
                    : SetupFlowType.MULTIPLE_SETUP_NONINITIAL;
          }
        } else {
          // After the first call without a bundled match, every later page is
          // MULTIPLE_SETUP_NONINITIAL.
          isMultipleDevicesFlowShown = true;
          newPageType = SetupFlowType.MULTIPLE_SETUP_NONINITIAL;
        }
        arguments = new Bundle(1);
        BundleUtils.putValue(arguments, "setup-flow", newPageType);
        SetupFlowFragment page = new SetupFlowFragment();
        page.setArguments(arguments);
        return page;
    }
  }

  @Override
  public final NavDestination2 getStartDestination() {
    // A deep link opens with the scan page and schedules timeoutTask to run 3000 ms later. Other
    // launches go straight to SETUP_MODULE.
    if (isDeeplinking) {
      Scheduler.postDelayed(setupViewModel.timeoutTask, 3000L);
      return SetupEntryPoint.INITIAL_SCAN;
    } else {
      return SetupEntryPoint.SETUP_MODULE;
    }
  }

  @Override
  public final NavDestination2 getNextDestination(NavDestination2 flowState) {
    SetupEntryPoint step = (SetupEntryPoint) flowState;

    switch (step) {
      case INITIAL_SCAN:
        // A scan page is always followed by the setup module.
        return SetupEntryPoint.SETUP_MODULE;
      case SETUP_MODULE:
      default:
        Collection filters = setupViewModel.filters;
        // Keys of the devices already queued as done. Example: filters {A, B} and queue [A] leave
        // B, so SETUP_MODULE repeats. Once B is queued the list is empty, and null ends the flow.
        List completedKeys =
            (List) setupViewModel.queue.stream().map(IndexedFunction.TO_KEY).collect(Collectors.toList());
        // Continue while scanned devices remain that have not been set up yet.
        if (!((List) filters.stream().filter(new FilterPredicate(completedKeys, 1)).collect(Collectors.toList())).isEmpty()) {
          return SetupEntryPoint.SETUP_MODULE;
        }
        return null;
    }
  }

  /**
   * The troubleshooting scan found devices: the flow goes on to set them up.
   */
  public final void onDevicesFound() {
    handleForwardNavigation();
  }

  /**
   * The troubleshooting scan found no device: the flow ends as cancelled, with the devices set up
   * so far.
   */
  public final void onNoDevicesFound() {
    finishWithCancel();
  }

  /**
   * Runs before the back confirmation may be shown: the UI must not stay frozen under it.
   */
  public final void prepareForDialog() {
    if (freezerFragment != null) {
      freezerFragment.unfreeze();
    }
  }

  public final void finishWithCancel() {
    // Result code 2 carries the devices queued so far. The logger is finished with 12 after
    // finish() is called.
    this.setResult(2, this.createResultIntent());
    this.finish();
    this.setupLogger.finish(12);
  }

  public final void finishWithSuccess() {
    // A true result means another step was shown. Otherwise the result is code 1 with the queue.
    // Every entry point except OOBE also opens the home screen.
    if (!this.handleForwardNavigation()) {
      this.setResult(1, this.createResultIntent());
      this.finish();
      if (SetupMode.OOBE != this.entryPoint) {
        this.startActivity(HomeIntents.createIntent(NavDestination.HOME, this.getApplicationContext()));
      }
    }
  }

  private Intent createResultIntent() {
    Intent intent = new Intent();
    // The literal matches EXTRA_BOOTSTRAP_COMPLETE_LIST. The queue is copied into a new ArrayList
    // for the result extra.
    intent.putParcelableArrayListExtra("bootstrapCompleteList",
        new ArrayList(this.setupViewModel.queue));
    return intent;
  }

  private boolean parseDeeplinkIntent(final Intent deeplinkIntent) {
    Bundle extras = deeplinkIntent.getExtras();
    // Missing extras mean the launch is not a deep link.
    this.isDeeplinking = extras != null && extras.getBoolean(IS_DEEPLINKING_KEY, false);

    if (isDeeplinking) {
      String agentId = extras.getString(EXTRA_AGENT_ID_KEY);
      // A missing agent id is allowed. A present one must match a list entry, ignoring case, after
      // splitting on commas. A match is needed even when the casing differs from the list.
      if (agentId != null
          && !Arrays.asList(WHITELISTED_AGENT_IDS.toLowerCase(Locale.ROOT).split(","))
              .contains(agentId.toLowerCase(Locale.ROOT))) {
        finish();
        return false;
      }
      // Fixed deep-link settings: an empty MAC list, no room id or session, no start page, and the
      // LIVE_CARD entry point.
      showExitAnimation = DEFAULT_SHOW_EXIT_ANIMATION;
      homeDeviceRoomId = null;
      macAddressList = new ArrayList<>();
      deviceSetupSession = null;
      showStartPage = false;
      entryPoint = SetupMode.LIVE_CARD;
      deviceType = DeviceType.parse(deeplinkIntent.getStringExtra(EXTRA_DEVICE_TYPE));
    } else {
      showExitAnimation = deeplinkIntent.getBooleanExtra(EXTRA_SHOW_EXIT_ANIMATION, DEFAULT_SHOW_EXIT_ANIMATION);
      homeDeviceRoomId = deeplinkIntent.getStringExtra(EXTRA_BOOTSTRAP_HOME_DEVICE_ROOM_ID);
      // The MAC list is required outside deep links. requireNonNull throws if the extra is absent.
      macAddressList = Objects.requireNonNull(deeplinkIntent.getStringArrayListExtra(EXTRA_MAC_ADDRESS_LIST));
      deviceSetupSession = (SetupExtension) deeplinkIntent.getParcelableExtra(EXTRA_DEVICE_SETUP_SESSION);
      showStartPage = deeplinkIntent.getBooleanExtra(EXTRA_SHOW_START_PAGE, true);
      entryPoint = (SetupMode) deeplinkIntent.getSerializableExtra(EXTRA_ENTRY_POINT);
      deviceType = DeviceType.parse(deeplinkIntent.getStringExtra(EXTRA_DEVICE_TYPE));

      ArrayList<BootstrapHomeDevice> homeDevices =
          deeplinkIntent.getParcelableArrayListExtra(EXTRA_HOME_DEVICES);
      ArrayList<DisplayConfig> defaultList =
          deeplinkIntent.getParcelableArrayListExtra(EXTRA_DEFAULT_LIST);
      // A missing default list becomes an empty filter set before the home devices are applied.
      setupViewModel.setFilters(defaultList != null ? new HashSet<>(defaultList) : Collections.emptySet());
      setupViewModel.applyFilters(homeDevices);
    }

    // Checked for both launch kinds. An absent extra passes, and an unknown value throws before
    // onCreate goes on.
    String radioType = deeplinkIntent.getStringExtra(EXTRA_RADIO_TYPE);
    if (radioType != null) {
      switch (radioType) {
        case RADIO_TYPE_BLE:
        case RADIO_TYPE_WIFI:
          break;
        default:
          throw new IllegalArgumentException();
      }
    }

    String identifyMode = deeplinkIntent.getStringExtra(EXTRA_IDENTIFY_MODE);
    if (identifyMode != null) {
      switch (identifyMode) {
        case IDENTIFY_MODE_BLINK:
        case IDENTIFY_MODE_QR_CODE:
          break;
        default:
          throw new IllegalArgumentException();
      }
    }

    // Reached only when the agent id was accepted or not checked, and both optional extras are
    // valid or absent.
    return true;
  }
}
