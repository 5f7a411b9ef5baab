package com.google.android.apps.wifisetup.app.setup;

import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import androidx.appcompat.widget.Toolbar;

import com.google.android.apps.wifisetup.R;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.ArrayDeque;
import java.util.ArrayList;

import unnamed.ActivityResultHandler;
import unnamed.ActivityUtils2;
import unnamed.ActivityInjector;
import unnamed.AmbientSample;
import unnamed.AppComponent;
import unnamed.ComponentHolder;
import unnamed.ConnectionMode;
import unnamed.DeviceAddress;
import unnamed.BootstrapEventLogger;
import unnamed.BrightnessControl;
import unnamed.CastFragment;
import unnamed.ConnectionProvider;
import unnamed.DeviceInfo;
import unnamed.DeviceSession;
import unnamed.DeviceSetupFragment2;
import unnamed.DialogActionReceiver;
import unnamed.DialogFactory;
import unnamed.DimensionListener;
import unnamed.Factory;
import unnamed.FragmentComponentG;
import unnamed.HelpLauncher;
import unnamed.HelpRequestImpl;
import unnamed.HelpTopic;
import unnamed.InjectedActivityBase;
import unnamed.MatchHostFragment;
import unnamed.PageHost;
import unnamed.ResultCallback6;
import unnamed.ResultCode;
import unnamed.ScriptEnvironment;
import unnamed.SetupError;
import unnamed.SetupFlagHolder;
import unnamed.SetupEventListener;
import unnamed.SetupStepListener;
import unnamed.Scheduler;
import unnamed.SwitchRunnable;
import unnamed.SetupExtension;
import unnamed.SetupParams;
import unnamed.StringCallback;
import unnamed.CountryPickerFragment;
import unnamed.TvTermsFragment;
import unnamed.ActionDialogFragment;
import unnamed.DialogBuilder;
import unnamed.RequestType;
import unnamed.TappedActionReceiver;
import unnamed.TriState;
import unnamed.ViewState;
import unnamed.WifiConnector;
import unnamed.WifiNavigationManager;
import unnamed.WifiNetworkListFragment;
import unnamed.Visibility;
import unnamed.VisibilityViewModel;

/**
 * Hosts the Cast setup of one found device (started from DialogFactory's setup intent): it keeps
 * the headless setup engine (DeviceSetupFragment2) and the device session, shows the step the
 * setup is in, and answers the setup dialogs, the captive-portal choices and the help requests.
 * It is the host of the setup pages (PageHost): the toolbar carries their titles, and what they
 * ask of the button bar and the progress is kept for them. It finishes with the setup's result for
 * the screen that started it.
 */
public final class DeviceSetupActivity extends InjectedActivityBase implements SetupEventListener, PageHost, DimensionListener, StringCallback, ConnectionProvider {
    /** Broadcast by the captive-portal dialog; DialogActionReceiver takes its choice. */
    public static final String ACTION_CAPTIVE_PORTAL = "device-setup-captive-portal-action";
    /** Broadcast by the other setup dialogs; TappedActionReceiver takes the tapped button. */
    public static final String ACTION_DIALOG_TAPPED = "device-setup-dialog-action";
    private static final String SETUP_FRAGMENT_TAG = "deviceSetupFragment";
    /** The container the step pages go into (R.id.setup_content_container). */
    private static final int CONTAINER_ID = 2131362042;

    public ScriptEnvironment eventLogger;
    public BootstrapEventLogger eventFactory;
    /** Makes the intent that hands the setup on (a SetupIntentFactory). */
    public Factory intentFactory;
    public ActivityResultLauncher launcher;

    public boolean inCaptivePortalFlow;
    /** The network to join once the device is reachable again. */
    public String pendingNetworkName;
    public int pendingNetworkType;
    /** The help to open after switching back to the user's Wi-Fi network. */
    public HelpTopic pendingHelpTopic;
    public String pendingHelpContext;
    public long loadingStartTime;
    public Object loadingError;
    public ViewState viewState = ViewState.NO_VIEW;
    public boolean dialogPending;
    /** The connector that switched the phone's Wi-Fi network for the setup. */
    public WifiConnector networkHelper;
    /** The login page of the network's captive portal, null when there is none. */
    public Object captivePortal;

    private int step = -1;
    private final ArrayDeque stateStack = new ArrayDeque();
    private DialogActionReceiver captivePortalReceiver;
    private Toolbar toolbar;
    /** The page's buttons and the loading view, when the layout has them. */
    private Button primaryButton;
    private Button secondaryButton;
    private View loadingView;
    /** What the current page asks of the button bar, the progress and the header. */
    public CharSequence primaryButtonText;
    public CharSequence secondaryButtonText;
    public boolean primaryButtonEnabled = true;
    public CharSequence helpText;
    public Visibility navigationState = Visibility.VISIBLE;
    public int bottomBarVisibility;
    public boolean progressShown;
    public SetupStepListener headerStyle;
    private TappedActionReceiver dialogReceiver;
    /** The user accepted the device's terms in this setup. */
    public boolean termsAccepted;

    /** Answers a negative dialog button no page took: the setup ends without a result. */
    public static void onNegativeAction(DeviceSetupActivity activity) {
        activity.finishWithResult(RESULT_CANCELED, null);
    }

    /** Answers any other dialog button no page took: the setup goes on from where it is. */
    public static void onOtherAction(DeviceSetupActivity activity) {
        activity.refreshState();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_setup);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        primaryButton = findViewById(R.id.setup_button_primary);
        secondaryButton = findViewById(R.id.setup_button_secondary);
        loadingView = findViewById(R.id.loading);
        // As on the confirmation screen: the primary button moves the page on, the secondary one
        // takes its other way.
        if (primaryButton != null) {
            primaryButton.setOnClickListener(view -> {
                Fragment page = getCurrentFragment();
                if (page instanceof MatchHostFragment) {
                    onMatchAnswered((MatchHostFragment) page);
                } else if (page instanceof CastFragment) {
                    ((CastFragment) page).onBackAction();
                }
            });
        }
        if (secondaryButton != null) {
            secondaryButton.setOnClickListener(view -> {
                Fragment page = getCurrentFragment();
                if (page instanceof CastFragment) {
                    ((CastFragment) page).onNextAction();
                }
            });
        }
        // The match pages give their button labels through the activity's VisibilityViewModel.
        VisibilityViewModel labels = new ViewModelProvider(this).get(VisibilityViewModel.class);
        labels.titleText.observe(this, text -> setPrimaryButtonText((CharSequence) text));
        labels.subtitleText.observe(this, text -> setSecondaryButtonText((CharSequence) text));

        Intent intent = getIntent();
        FragmentManager fragmentManager = getSupportFragmentManager();
        DeviceSetupFragment2 fragment = (DeviceSetupFragment2) fragmentManager.findFragmentByTag(SETUP_FRAGMENT_TAG);
        if (fragment == null) {
            SetupExtension session = (SetupExtension) intent.getParcelableExtra(DialogFactory.EXTRA_SETUP_SESSION);
            fragment = DeviceSetupFragment2.newInstance(true, session);
            ((AppComponent) ((ComponentHolder) getApplication()).generatedComponent()).injectSetupEngine(fragment);
            DeviceInfo deviceInfo = (DeviceInfo) intent.getParcelableExtra(DialogFactory.EXTRA_DEVICE_INFO);
            if (deviceInfo != null) {
                fragment.deviceConfiguration = deviceInfo;
            }
            String deviceIp = intent.getStringExtra(DialogFactory.EXTRA_DEVICE_IP);
            if (!TextUtils.isEmpty(deviceIp)) {
                fragment.setNetworkAddress(new DeviceAddress(deviceIp, intent.getIntExtra(DialogFactory.EXTRA_DEVICE_PORT, 8008), 8443), null, null, false);
                fragment.deviceIp = deviceIp;
            }
            BluetoothDevice bleDevice = (BluetoothDevice) intent.getParcelableExtra(DialogFactory.EXTRA_BLE_DEVICE);
            String hotspotSsid = intent.getStringExtra(DialogFactory.EXTRA_HOTSPOT_SSID);
            if (bleDevice != null) {
                fragment.setBluetoothDevice(bleDevice);
            } else if (!TextUtils.isEmpty(hotspotSsid)) {
                fragment.useDefaultHotspot(hotspotSsid, intent.getStringExtra("hotspotPsk"));
            }
            fragmentManager.beginTransaction().add(fragment, SETUP_FRAGMENT_TAG).commitNow();
        }
        setupFragment = fragment;
        if (savedInstanceState != null) {
            deviceSession = (DeviceSession) savedInstanceState.getParcelable("deviceSession");
            step = savedInstanceState.getInt("step", -1);
            inCaptivePortalFlow = savedInstanceState.getBoolean("inCaptivePortalFlow");
        }
        if (deviceSession == null) {
            deviceSession = new DeviceSession(true);
            deviceSession.device = fragment.setupSession;
        }
        // A new setup starts with the host's start step (SwitchRunnable 17): the device's address
        // is looked up or used, then the engine connects to it. A Bluetooth device's setup while
        // Bluetooth is off asks to turn it on first; the page's done code (2) starts it.
        if (savedInstanceState == null) {
            android.bluetooth.BluetoothAdapter adapter = ((android.bluetooth.BluetoothManager) getSystemService(BLUETOOTH_SERVICE)).getAdapter();
            if (fragment.hasBluetoothDevice() && adapter != null && !adapter.isEnabled()) {
                fragmentManager.beginTransaction().replace(CONTAINER_ID, new ActivityInjector()).commitNow();
            } else {
                Scheduler.post(new SwitchRunnable(this, 17));
            }
        }
        ActivityResultHandler resultHandler = new ActivityResultHandler(this);
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> resultHandler.onResult(result));
    }

    @Override
    protected void onStart() {
        super.onStart();
        setupFragment.setListener(this);
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(this);
        captivePortalReceiver = new DialogActionReceiver(this);
        dialogReceiver = new TappedActionReceiver(this);
        broadcastManager.registerReceiver(captivePortalReceiver, new IntentFilter(ACTION_CAPTIVE_PORTAL));
        broadcastManager.registerReceiver(dialogReceiver, new IntentFilter(ACTION_DIALOG_TAPPED));
    }

    @Override
    protected void onStop() {
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(this);
        broadcastManager.unregisterReceiver(captivePortalReceiver);
        broadcastManager.unregisterReceiver(dialogReceiver);
        super.onStop();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("deviceSession", deviceSession);
        outState.putInt("step", step);
        outState.putBoolean("inCaptivePortalFlow", inCaptivePortalFlow);
    }

    /** Ends the setup and hands the result to the screen that started it. */
    public final void finishWithResult(int resultCode, Intent data) {
        setResult(resultCode, data);
        finish();
    }

    /** Moves the setup to the given step. */
    public final void showStep(int step) {
        this.step = step;
        refreshState();
    }

    /** Brings the shown state in line with the setup: a pending dialog keeps the page frozen. */
    public final void refreshState() {
        if (!dialogPending && viewState == ViewState.STARTING) {
            viewState = ViewState.STARTED;
        }
    }

    public final SetupExtension getSetupExtension() {
        return setupFragment.setupSession;
    }

    public final DeviceInfo getDeviceInfo() {
        return setupFragment.deviceConfiguration;
    }

    /** The engine's connection to the device, which the match pages use (play a sound). */
    @Override
    public final BrightnessControl getConnection() {
        return setupFragment.getConnection();
    }

    /** Takes the login page of the network's captive portal; null when the user gave it up. */
    public final void updateCaptivePortal(Object captivePortal) {
        this.captivePortal = captivePortal;
    }

    public final FragmentManager getDialogHost() {
        return getSupportFragmentManager();
    }

    /** The page of the current step. */
    public final Fragment getCurrentFragment() {
        return getSupportFragmentManager().findFragmentById(CONTAINER_ID);
    }

    /** Whether the activity is on screen and takes input. */
    public final boolean isActive() {
        return getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED);
    }

    /** Called once a setup dialog's button was handled. */
    public final void onDialogHandled() {
        dialogPending = false;
        refreshState();
    }

    /** Hides the progress message. */
    public final void dismissProgress() {
        if (messageState != 0) {
            messageState = 0;
            if (messageFlipper != null) {
                messageFlipper.setDisplayedChild(0);
            }
            onMessageHidden();
        }
    }

    /** Opens help on the topic; context names the page the help is about. */
    public final void launchHelp(HelpTopic topic, String context) {
        ((HelpLauncher) helpController).launchHelpFromRequest(new HelpRequestImpl(this, context, topic));
    }

    /** The device was found at ip: the setup connects to it there and reads its info. */
    public final void onDeviceIp(String ip) {
        DeviceSetupFragment2 fragment = setupFragment;
        DeviceAddress current = fragment.deviceNetAddress;
        // The device keeps the ports it was found on.
        fragment.setNetworkAddress(current == null ? new DeviceAddress(ip, 8008, 8443) : new DeviceAddress(ip, current.httpPort, current.httpsPort), null, null, false);
        fragment.showConnectingDialog(fragment.getConnection(), deviceSession);
    }

    @Override
    public final void onMessageShown() {
        viewState = ViewState.STARTING;
    }

    @Override
    public final void onMessageHidden() {
        refreshState();
    }

    @Override
    public final DeviceInfo getSetupState() {
        return getDeviceInfo();
    }

    /** A secure setup goes through the device's hotspot; its key may come with the intent. */
    @Override
    public final SetupParams getSetupParams() {
        Intent intent = getIntent();
        return new SetupParams(intent.getBooleanExtra(DialogFactory.EXTRA_SECURE_SETUP, false), intent.hasExtra("hotspotPsk"));
    }

    @Override
    public final void onSetupStarted() {
        loadingStartTime = SystemClock.elapsedRealtime();
        loadingError = null;
        viewState = ViewState.STARTED;
    }

    /** Runs a setup dialog's action: 1 and 6 end the setup, 3 retries the failed step. */
    @Override
    public final void handleAction(int action, Bundle extras, SetupError error, Object detail, Object extra) {
        switch (action) {
            case 1:
            case 6:
                finish();
                return;
            case 3:
                retrySetup();
                return;
            default:
                logger.atWarning().withSiteId(448).log("Unrecognized dialog action was encountered: %d", action);
        }
    }

    @Override
    public final void clearError() {
        loadingError = null;
    }

    /** Starts the setup again: at the device's address when it is known, by a scan otherwise. */
    @Override
    public final void retrySetup() {
        clearError();
        DeviceSetupFragment2 fragment = setupFragment;
        DeviceInfo deviceInfo = fragment.deviceConfiguration;
        if (fragment.hasConnectionInfo()) {
            fragment.showConnectingDialog(fragment.getConnection(), deviceSession);
        } else {
            fragment.scanForDevice(deviceSession, deviceInfo);
        }
    }

    @Override
    public final void onDialogClosed() {
        dialogPending = false;
    }

    @Override
    public final Object currentState() {
        return step;
    }

    @Override
    public final void pushState(Object state) {
        stateStack.push(state);
    }

    @Override
    public final void onStageChanged(RequestType stage, int code) {
    }

    /**
     * The match page's primary button. "Yes" confirms the device (the mark DeviceSession.shouldWait
     * reads) and the pages after the device's info follow; "done", shown once the user said no,
     * ends the setup with the result the page set (setResult2).
     */
    private void onMatchAnswered(MatchHostFragment page) {
        boolean mismatch = TriState.TRUE.equals(new ViewModelProvider(this).get(SetupFlagHolder.class).getFlag().getValue());
        page.onBackAction();
        if (mismatch) {
            finish();
            return;
        }
        getDeviceInfo().markConfirmed();
        getSupportFragmentManager().beginTransaction().remove(page).commitNow();
        onEvent(2, null);
    }

    /** A setup event moves the setup to the step of that number. */
    @Override
    public final void onEvent(int type, Bundle extras) {
        showStep(type);
        // The device is authenticated (its setupPin is set): the user matches the code it shows
        // (a device with a display), hears it play a sound (one without), or, on Ethernet,
        // confirms it (MatchHostFragment picks the page).
        if (type == 9) {
            MatchHostFragment match = new MatchHostFragment();
            Bundle arguments = new Bundle();
            arguments.putParcelable("deviceConfiguration", getDeviceInfo());
            arguments.putBoolean("use-hotspot", !getDeviceInfo().ethernetConnected);
            match.setArguments(arguments);
            getSupportFragmentManager().beginTransaction().replace(CONTAINER_ID, match).commitNow();
            return;
        }
        // The device is reached and its terms are not accepted: the terms page comes first.
        if (type == 2 && getCurrentFragment() == null && !getDeviceInfo().tosAccepted && !termsAccepted) {
            TvTermsFragment terms = new TvTermsFragment();
            Bundle arguments = new Bundle();
            arguments.putString("KEY_CAST_DEVICE_ID", getDeviceInfo().ssdpUdn);
            terms.setArguments(arguments);
            getSupportFragmentManager().beginTransaction().replace(CONTAINER_ID, terms).commitNow();
            return;
        }
        // The device is reached and has no country yet: the user picks it first (onResult).
        if (type == 2 && getCurrentFragment() == null && TextUtils.isEmpty(getDeviceInfo().countryCode) && deviceSession.values.get(4) == null) {
            getSupportFragmentManager().beginTransaction().replace(CONTAINER_ID, new CountryPickerFragment()).commitNow();
            return;
        }
        // The device is reached and its info read: the user picks the network it is to join.
        if (type == 2 && getCurrentFragment() == null) {
            WifiNavigationManager wifiPages = WifiNavigationManager.getOrCreate(getSupportFragmentManager());
            wifiPages.putParcelableValue("device-configuration", getDeviceInfo());
            wifiPages.putParcelableValue("setup-session", getSetupExtension());
            wifiPages.advance();
        } else if (type == 2 && getDeviceInfo().connectionMode == ConnectionMode.CONNECTED_WIFI_SAVED) {
            // The device has joined the chosen network and kept it: the connecting page ends (its
            // done code ends the setup); without it, the setup is done.
            if (headerStyle != null) {
                headerStyle.onStepComplete();
            } else {
                finishWithResult(RESULT_OK, null);
            }
            return;
        }
        // The device's scan came back: the network list shows the networks it found and scans
        // again later.
        if (type == 15 && getCurrentFragment() instanceof WifiNetworkListFragment) {
            WifiNetworkListFragment networkList = (WifiNetworkListFragment) getCurrentFragment();
            setupFragment.getConnection().requestDeviceInfo(null, new ResultCallback6() {
                @Override
                public void onResult(Object networks) {
                    setupFragment.scannedNetworks = (ArrayList) networks;
                    networkList.initContextWrapper();
                    networkList.scheduleRefresh();
                }

                @Override
                public void onError(ResultCode code) {
                    setupFragment.notifyError(15, null, SetupError.GENERAL, code, null);
                }
            });
        }
    }

    /** A failed step is kept as the loading error and the setup stops at it. */
    @Override
    public final void onError(int type, Bundle extras, SetupError error, ResultCode code, String message) {
        loadingError = error;
        showStep(type);
        // A wrong key: the connecting page ends and, back on the network list, the network-error
        // dialog says so. Its "try again" (2) forgets the key kept for the network
        // (DialogActionReceiver2) and has the list open the password page again
        // (TappedActionReceiver2).
        if (error == SetupError.CN_SETUP_STATUS_WRONG_PASSWORD) {
            if (getCurrentFragment() instanceof FragmentComponentG) {
                getSupportFragmentManager().popBackStackImmediate();
            }
            WifiNavigationManager wifiPages = WifiNavigationManager.getOrCreate(getSupportFragmentManager());
            wifiPages.navigateBack();
            Bundle reason = new Bundle();
            reason.putSerializable("failureReason", error);
            reason.putString("networkSsid", ((AmbientSample) wifiPages.getParcelableValue("selected-wifi")).ssid);
            DialogBuilder builder = new DialogBuilder();
            builder.setTag("network-error-dialog-action");
            builder.setSecondaryMessage(getString(R.string.setup_error_wrong_password, getDeviceName()));
            builder.setItemsRes(R.string.wifi_connection_try_again);
            builder.setViewRes(2);
            builder.setResultBundle(reason);
            actionDialogShowing = true;
            ActionDialogFragment.newInstance(builder.build()).show(getSupportFragmentManager(), "network-error-dialog");
        }
    }

    /**
     * The country page's pick: it goes with the settings the setup sends the device (key 4, as
     * EurekaInfoHelper writes them), and the Wi-Fi pages follow.
     */
    @Override
    public final void onResult(String countryCode) {
        deviceSession.putValue(4, countryCode);
        getSupportFragmentManager().beginTransaction().remove(getCurrentFragment()).commitNow();
        onEvent(2, null);
    }

    /** Ends the flow of setup pages: the setup ends without a result. */
    @Override
    public final void finishFlow() {
        finishWithResult(RESULT_CANCELED, null);
    }

    @Override
    public final void setResult2(int resultCode, Intent intent) {
        setResult(resultCode, intent);
    }

    @Override
    public final void clearStatus() {
        dismissProgress();
    }

    @Override
    public final void showStatus() {
        if (messageState != 1) {
            messageState = 1;
            if (messageFlipper != null) {
                messageFlipper.setDisplayedChild(1);
            }
            onMessageShown();
        }
    }

    @Override
    public final void setNavigationState(Visibility visibility) {
        this.navigationState = visibility;
        if (loadingView != null) {
            loadingView.setVisibility(visibility == Visibility.VISIBLE ? View.VISIBLE : visibility == Visibility.INVISIBLE ? View.INVISIBLE : View.GONE);
        }
    }

    @Override
    public final void setTitle(CharSequence title) {
        super.setTitle(title);
        if (toolbar != null) {
            toolbar.setTitle(title);
        }
    }

    /** As on the confirmation screen, this is the primary button: its label and whether it works. */
    @Override
    public final void setSubtitle(CharSequence text, boolean enabled) {
        setPrimaryButton(text, enabled);
    }

    @Override
    public final void setHeaderStyle(SetupStepListener setupStepListener) {
        this.headerStyle = setupStepListener;
    }

    @Override
    public final void setPrimaryButtonText(CharSequence text) {
        setPrimaryButton(text, true);
    }

    @Override
    public final void setSecondaryButtonText(CharSequence text) {
        this.secondaryButtonText = text;
        if (secondaryButton != null) {
            ActivityUtils2.setButtonText(secondaryButton, text);
        }
    }

    @Override
    public final void setHelpText(CharSequence text) {
        this.helpText = text;
    }

    @Override
    public final void hideProgress() {
        this.progressShown = false;
    }

    @Override
    public final void showProgress() {
        this.progressShown = true;
    }

    /**
     * A page is done and tells its number (as the confirmation screen reads it): 6, the terms are
     * accepted, and the pages after them follow; the connecting page's 15, the device is on the
     * chosen network and kept it, so the setup is done; its 3, the device is reached, and the pages
     * of its info follow; the Bluetooth page's 2 (turned on, or not now), the setup starts.
     */
    @Override
    public final void setBottomBarVisibility(int visibility) {
        this.bottomBarVisibility = visibility;
        if (visibility == 6) {
            termsAccepted = true;
            getSupportFragmentManager().beginTransaction().remove(getCurrentFragment()).commitNow();
            onEvent(2, null);
        } else if (visibility == 15) {
            finishWithResult(RESULT_OK, null);
        } else if (visibility == 2 && getCurrentFragment() instanceof ActivityInjector) {
            getSupportFragmentManager().beginTransaction().remove(getCurrentFragment()).commitNow();
            Scheduler.post(new SwitchRunnable(this, 17));
        } else if (visibility == 3) {
            getSupportFragmentManager().beginTransaction().remove(getCurrentFragment()).commitNow();
            onEvent(2, null);
        }
    }

    @Override
    public final void onPageUpdated() {
        refreshState();
    }

    @Override
    public final SetupExtension getLogSession() {
        return getSetupExtension();
    }

    /** The name the pages use for what is being set up: the device's name. */
    @Override
    public final String getFlowName() {
        return getDeviceName();
    }

    @Override
    public final DeviceSetupFragment2 getPageInfo() {
        return setupFragment;
    }

    @Override
    public final String getDeviceName() {
        return getDeviceInfo().getDisplayName();
    }

    /**
     * A page flow ended with this code: 14 is the Wi-Fi pages' end, the network is chosen and the
     * device is told to join it; any other code ends the setup with it.
     */
    @Override
    public final void finishWithResult(int resultCode) {
        if (resultCode == 14) {
            WifiNavigationManager wifiPages = WifiNavigationManager.getOrCreate(getSupportFragmentManager());
            AmbientSample network = (AmbientSample) wifiPages.getParcelableValue("selected-wifi");
            setupFragment.connectToNetwork(deviceSession, network, wifiPages.getBooleanFlag("save-network-consent"));
            // The connecting page shows while the device joins the network, until it has saved it.
            getSupportFragmentManager().beginTransaction().replace(CONTAINER_ID, FragmentComponentG.newInstance(2, network.ssid))
                    .addToBackStack("connecting").commit();
            getSupportFragmentManager().executePendingTransactions();
            return;
        }
        finishWithResult(resultCode, null);
    }

    @Override
    public final void setPrimaryButton(CharSequence text, boolean enabled) {
        this.primaryButtonText = text;
        this.primaryButtonEnabled = enabled;
        if (primaryButton != null) {
            ActivityUtils2.setButtonText(primaryButton, text);
            primaryButton.setEnabled(enabled);
        }
    }

    @Override
    public final void setSecondaryButton(CharSequence text) {
        setSecondaryButtonText(text);
    }

    @Override
    public final void setSecondaryButtonVisibility(Visibility visibility) {
        if (secondaryButton != null) {
            secondaryButton.setVisibility(visibility == Visibility.VISIBLE ? View.VISIBLE : visibility == Visibility.INVISIBLE ? View.INVISIBLE : View.GONE);
        }
    }

    /**
     * The pages call this with (1, 2) when they leave their other way; as in the wizard's host,
     * nothing here depends on it (the pages themselves move on).
     */
    @Override
    public final void onDimensionsChanged(int page, int action) {
    }
}
