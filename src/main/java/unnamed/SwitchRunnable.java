/*
 * Defers many setup and cast steps behind one Runnable. A constructor fixes an action code and a
 * target, and run() casts the target to the type that code expects and performs that step. Some
 * cases chain further steps: code 17 may build a code-16 runnable, which builds a code-15
 * runnable, and runs each at once or hands it to a Wi-Fi or hotspot callback. The runnable keeps
 * nothing beyond its two final fields, so running it again repeats the step against the target's
 * current state.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.apps.wifisetup.app.firstlaunch.FirstLaunchWizardActivity;
import com.google.android.apps.wifisetup.app.lifecycle.TearDownConnectionsObserver;
import com.google.android.apps.wifisetup.app.qr.ScanQrFragment;
import com.google.android.apps.wifisetup.app.setup.DeviceSetupActivity;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

/** Runs one of several deferred actions, chosen by the action code, on the target it was created with. */
public final class SwitchRunnable implements Runnable {
    /**
     * Selects the branch in run(). Codes 0 to 19 and 21 each have a case. Any other code falls through to
     * the status request at the end, so with such a code the target must be a
     * DeviceSetupFragment2.
     */
    private final int action;
    /**
     * Cast in run() to the type the chosen code expects; if a constructor is paired with a code
     * meant for another type, the cast fails with a ClassCastException.
     */
    public final Object target;

    /** The Play services API method that reads the Cast settings. */
    private static final int READ_CAST_SETTINGS_METHOD = 8417;

    @Override
    public final void run() {
        switch (action) {
            case 0: {
                ((DeviceRecord) target).runPending();
                return;
            }
            case 1: {
                // The main-thread check runs before the connection is closed, and the request list
                // is cleared inside its own lock, so the clear is serialized with any other code
                // that locks that list.
                CastSessionClient castSessionClient = ((DeviceRecord) target).sessionClient;
                Scheduler.checkMainThread();
                castSessionClient.connection.close();
                synchronized (castSessionClient.pendingRequests) {
                    castSessionClient.pendingRequests.clear();
                }
                return;
            }
            case 2: {
                // The target is a set of DeviceCallback objects, and each gets onEvent once.
                for (Object deviceCallback : (Set) target) {
                    ((DeviceCallback) deviceCallback).onEvent();
                }
                return;
            }
            case 3: {
                DeviceManager2 deviceManager2 = (DeviceManager2) target;
                // A known Wi-Fi casting setting is used at once. Otherwise the Cast settings are
                // read through Play services (API method 8417) and TaskResultHandler2 handles the
                // reply.
                if (deviceManager2.wifiEnabled.isPresent()) {
                    deviceManager2.reconnectAll();
                } else {
                    ApiClient apiClient = deviceManager2.eventBus;
                    apiClient.send(Integer.valueOf(READ_CAST_SETTINGS_METHOD)).addOnCompleteListener(new TaskResultHandler2(deviceManager2, 0));
                }
                // The task is re-posted every 30000 ms (30 s) while the scan runs. Clearing the
                // flag stops the cycle after the current run.
                if (deviceManager2.stopped) {
                    Scheduler.postDelayed(deviceManager2.startTask, 30000L);
                }
                return;
            }
            case 4: {
                // Pending selections are applied one at a time from a copy of the map, each entry
                // removed before select runs. Changes to statusMap during select therefore do not
                // disturb the loop, and entries added then stay for a later run.
                DeviceStatusTracker deviceStatusTracker = (DeviceStatusTracker) target;
                if (!deviceStatusTracker.statusMap.isEmpty()) {
                    for (Object item : new HashMap(deviceStatusTracker.statusMap).entrySet()) {
                        Map.Entry entry = (Map.Entry) item;
                        deviceStatusTracker.statusMap.remove(entry.getKey());
                        deviceStatusTracker.owner.select((String) entry.getKey(), (SelectionState) entry.getValue());
                    }
                    // Only when the map had entries: prepare the owner, notify the adapter, finish
                    // the tracker, then mark the owner dirty and dispatch, in that order.
                    CastRouteManager castRouteManager = deviceStatusTracker.owner;
                    CallbackAdapter callbackAdapter = castRouteManager.callbacks;
                    deviceStatusTracker.owner.prepare();
                    callbackAdapter.notifyChanged();
                    deviceStatusTracker.onFinished();
                    CastRouteManager castRouteManager2 = deviceStatusTracker.owner;
                    castRouteManager2.dirty = true;
                    castRouteManager2.dispatch();
                }
                // Session listeners are notified on every run, even when the map was empty; a copy
                // of the listener set is iterated, so the set can change during onUpdated without
                // affecting this loop.
                CallbackAdapter callbackAdapter2 = deviceStatusTracker.owner.callbacks;
                for (Object sessionListener : new HashSet(((CastSession) callbackAdapter2.target).listeners)) {
                    ((SessionListener) sessionListener).onUpdated();
                }
                return;
            }
            case 5: {
                Object holder = target;
                // A requestId of -1 means nothing is held. The id is checked again in a nested
                // block on the same reentrant lock before the request is completed with null.
                synchronized (RequestHolder.LOCK) {
                    if (((RequestHolder) holder).requestId == -1) {
                        return;
                    }
                    synchronized (RequestHolder.LOCK) {
                        if (((RequestHolder) holder).requestId != -1) {
                            String.format(Locale.ROOT, "clearing request %d", Integer.valueOf(((RequestHolder) holder).requestId));
                            ((RequestHolder) holder).complete(null);
                        }
                    }
                    return;
                }
            }
            case 6: {
                FirstLaunchWizardActivity firstLaunchWizardActivity = ((WifiNetworkCallback) target).activity;
                WizardStep wizardStep = (WizardStep) firstLaunchWizardActivity.getCurrentPage();
                // Nothing happens when the current page is null or a step in PAGE_IDS. Any other
                // step sends the wizard to WIFI.
                if (wizardStep == null || FirstLaunchWizardActivity.PAGE_IDS.contains(wizardStep)) {
                    return;
                }
                // Set before goToPage so the flag is already in appState when the step is shown.
                firstLaunchWizardActivity.appState.putBoolean("isAutoJumpedToDisconnect", true);
                firstLaunchWizardActivity.goToPage(WizardStep.WIFI);
                return;
            }
            case 7: {
                ((LocationPermissionWaitFragment) target).wizardHost().advanceFlow();
                return;
            }
            case 8: {
                WifiConnectWaitFragment wifiConnectWaitFragment = (WifiConnectWaitFragment) target;
                // The host activity, when attached, must implement DeviceSetupListener, and it is
                // told that setup finished before the flow advances.
                FragmentActivity hostActivity = wifiConnectWaitFragment.getActivity();
                if (hostActivity != null) {
                    ((DeviceSetupListener) hostActivity).onSetupFinished();
                }
                // The flow is not advanced once the fragment's view is gone, but the event below
                // is still logged.
                if (wifiConnectWaitFragment.getView() != null) {
                    wifiConnectWaitFragment.wizardHost().advanceFlow();
                }
                CastDeviceManager2 castDeviceManager2 = wifiConnectWaitFragment.wifiManagerHolder;
                // The count is every device known at this moment, and it may be 0.
                List devices = castDeviceManager2.getDevices();
                ScriptEnvironment eventListener2 = wifiConnectWaitFragment.eventLogger;
                BootstrapEventLogger metricsFactory = wifiConnectWaitFragment.eventLogging;
                // Event 632 is logged with status 2 and the device count, so three known devices
                // give a count of 3.
                SetupEvent metricEvent = metricsFactory.newEvent(632);
                metricEvent.setStatus(2);
                metricEvent.setCount(devices.size());
                eventListener2.log(metricEvent);
                return;
            }
            case 9: {
                Object page = target;
                WizardPageFragment wizardPageFragment = (WizardPageFragment) page;
                // Acts only while the page still has a host and Wi-Fi is still off: the button
                // flag is cleared and the UI unfrozen before the dialog is shown.
                if (wizardPageFragment.hasHost() && !((WifiEnableFragment) page).getWifiManager().isWifiEnabled()) {
                    ((WifiEnableFragment) page).setEnabledViaButton(false);
                    wizardPageFragment.wizardHost().unfreezeUi();
                    FragmentManager dialogHost = ((Fragment) page).getParentFragmentManager();
                    // The tag lookup stops a second failure dialog from being added while one is
                    // already shown; the dialog is cancelable and has one positive button.
                    if (dialogHost.findFragmentByTag("enableWifiViaButtonFailedDialog") == null) {
                        DialogBuilder dialogBuilder = new DialogBuilder();
                        dialogBuilder.setTag("enableWifiViaButtonFailedDialog");
                        dialogBuilder.setTitleRes(2131952862);
                        dialogBuilder.setMessageRes(2131952861);
                        dialogBuilder.setCancelable(true);
                        dialogBuilder.setPositiveButtonRes(2131951667);
                        ActionDialogFragment.newInstance(dialogBuilder.build()).show(dialogHost, "enableWifiViaButtonFailedDialog");
                    }
                }
                return;
            }
            case 10: {
                ((WifiEnableFragment) target).onWifiEnabled();
                return;
            }
            case 11: {
                ((CastDeviceManager) ((TearDownConnectionsObserver) target).connections.get()).disconnectAll();
                return;
            }
            case 12: {
                ((ScanQrFragment) target).showScanState();
                return;
            }
            case 13: {
                ((ResultCallback6) target).onResult(null);
                return;
            }
            case 15: {
                DeviceSetupActivity deviceSetupActivity = (DeviceSetupActivity) target;
                DeviceSetupFragment2 deviceSetupFragment2 = ((SetupHostActivity) deviceSetupActivity).setupFragment;
                DeviceSession deviceSession = deviceSetupActivity.deviceSession;
                // The TaskCompleter wraps a TaskRunnable with code 7 on the fragment and is
                // handed, with the event, to ResultCallback3 at the end.
                TaskCompleter taskCompleter = new TaskCompleter(new TaskRunnable(deviceSetupFragment2, 7));
                deviceSetupFragment2.prepareConnection();
                BrightnessControl brightnessControl = deviceSetupFragment2.getDeviceClient();
                deviceSetupFragment2.attachClient(brightnessControl);
                // Event 19 is used when a Bluetooth device is present, 37 otherwise.
                SetupEvent metricEvent = deviceSetupFragment2.eventLogger.newEvent(true != deviceSetupFragment2.hasBluetoothDevice() ? 37 : 19);
                // infoFlags starts at 16777198 and becomes 16773102 when there is no Bluetooth
                // device, or when the device configuration has a descriptor, which is then copied
                // with its extras onto the fragment.
                int infoFlags = 16777198;
                if (deviceSetupFragment2.hasBluetoothDevice()) {
                    // A BLE beacon whose version is above 3, such as 4, sets the region text and
                    // reports an APP_UPGRADE error with code 9.
                    if (deviceSetupFragment2.hasBleBeacon() && deviceSetupFragment2.deviceConfiguration.beaconVersion > 3) {
                        deviceSetupFragment2.sessionState.setRegion("App needs to be updated (BLE beacon version not supported)");
                        deviceSetupFragment2.notifyError(9, null, SetupError.APP_UPGRADE, null, null);
                    }
                    DeviceInfo deviceInfo = deviceSetupFragment2.deviceConfiguration;
                    if (deviceInfo != null && deviceInfo.descriptor != null) {
                        deviceSetupFragment2.deviceDescriptor = deviceInfo.descriptor;
                        deviceSetupFragment2.deviceExtras = deviceInfo.extras;
                        infoFlags = 16773102;
                    }
                } else {
                    infoFlags = 16773102;
                }
                // The locale comes from the session's locale tag when a session exists and its tag
                // is non-empty, otherwise from the default locale.
                brightnessControl.onLocaleChanged(infoFlags, deviceSession != null && !TextUtils.isEmpty(deviceSession.localeTag) ? LogConstants.toLocale(deviceSession.localeTag) : Locale.getDefault(), true, new ResultCallback3(deviceSetupFragment2, metricEvent, taskCompleter, 2, null));
                return;
            }
            case 16: {
                DeviceSetupActivity deviceSetupActivity = (DeviceSetupActivity) target;
                // The code-15 step is built first: it runs at once when no hotspot is used, or it
                // is handed to connectToHotspot.
                SwitchRunnable switchRunnable = new SwitchRunnable(deviceSetupActivity, 15);
                SetupHostActivity setupHostActivity = (SetupHostActivity) target;
                if (setupHostActivity.getSetupParams().usesHotspot()) {
                    boolean pskProvided = setupHostActivity.getSetupParams().pskProvided;
                    ColorProfile colorProfile = new ColorProfile((char[]) null);
                    // The PSK comes from the hotspotPsk intent extra; Optional.ofNullable gives an
                    // empty Optional when the extra is missing.
                    colorProfile.psk = Optional.ofNullable(deviceSetupActivity.getIntent().getStringExtra("hotspotPsk"));
                    setupHostActivity.setupFragment.connectToHotspot(switchRunnable, colorProfile, true);
                } else {
                    switchRunnable.run();
                }
                return;
            }
            case 17: {
                DeviceSetupActivity deviceSetupActivity = (DeviceSetupActivity) target;
                // When an IP lookup is needed, the code-16 step runs at once if the IP is already
                // known. Otherwise the network is joined by SSID first, and HotspotIpCallback gets
                // that step and the event.
                if (deviceSetupActivity.setupFragment.needsIpLookup()) {
                    DeviceSetupFragment2 deviceSetupFragment2 = ((SetupHostActivity) deviceSetupActivity).setupFragment;
                    SwitchRunnable switchRunnable = new SwitchRunnable(deviceSetupActivity, 16);
                    if (deviceSetupFragment2.hasDeviceIp()) {
                        switchRunnable.run();
                        return;
                    }
                    SetupEvent metricEvent = deviceSetupFragment2.eventLogger.newEvent(true != deviceSetupFragment2.hasBluetoothDevice() ? 37 : 19);
                    // Without a known IP a hotspot must be used: a false useHotspot or an empty
                    // SSID ends this case with INVALID_STATE, and no network is joined.
                    if (!deviceSetupFragment2.useHotspot) {
                        Logger2 loggerFactory = DeviceSetupFragment2.LOGGER;
                        Log2.logError(LogUtil.FATAL_LEVEL, "useHotspot must be true when device IP address is not provided.", '\u0245', loggerFactory);
                        deviceSetupFragment2.handleError(1, ResultCode.INVALID_STATE, "useHotspot must be true when device IP address is not provided.", metricEvent);
                        return;
                    } else if (TextUtils.isEmpty(deviceSetupFragment2.ssid)) {
                        Logger2 loggerFactory = DeviceSetupFragment2.LOGGER;
                        Log2.logError(LogUtil.FATAL_LEVEL, "No SSID provided to connect to network for IP address look up.", '\u0244', loggerFactory);
                        deviceSetupFragment2.handleError(1, ResultCode.INVALID_STATE, "No SSID provided to connect to network for IP address look up.", metricEvent);
                        return;
                    } else {
                        AmbientSample ambientSample = new AmbientSample();
                        ambientSample.ssid = deviceSetupFragment2.ssid;
                        // A non-empty password selects WPA2-PSK; an empty or null one selects an
                        // open network.
                        if (!TextUtils.isEmpty(deviceSetupFragment2.password)) {
                            ambientSample.security = ErrorReason.WPA2_PSK;
                            ambientSample.password = deviceSetupFragment2.password;
                        } else {
                            ambientSample.security = ErrorReason.NONE_OPEN;
                        }
                        // The network, with its password, is saved before it is joined by SSID.
                        deviceSetupFragment2.wifiConnector.saveNetwork(ambientSample, true);
                        deviceSetupFragment2.wifiConnector.connectToNetwork(deviceSetupFragment2.ssid, new HotspotIpCallback(deviceSetupFragment2, switchRunnable, metricEvent));
                        return;
                    }
                }
                ((SetupHostActivity) target).onSetupStarted();
                if (!TextUtils.isEmpty(((SetupHostActivity) target).setupFragment.deviceIp)) {
                    deviceSetupActivity.onDeviceIp(((SetupHostActivity) target).setupFragment.deviceIp);
                    return;
                }
                DeviceSetupFragment2.startDiscovery(((SetupHostActivity) target).setupFragment.endpointScanner);
                return;
            }
            case 18: {
                DeviceSetupActivity deviceSetupActivity = ((WifiNetworkCallback3) target).activity;
                // The activity finishes with RESULT_OK (-1) and a page-target extra naming
                // disconnect_wifi_target.
                Intent intent = new Intent();
                intent.putExtra("page-target", "disconnect_wifi_target");
                deviceSetupActivity.finishWithResult(-1, intent);
                return;
            }
            case 21: {
                // Posted from Application.onCreate: runs when the main thread is next free, which
                // marks the end of the application's start work.
                StartupTimer startupTimer = (StartupTimer) target;
                // A createEndTime of 0 means it is unset, so only the first run records the time
                // and the mark; later runs change nothing.
                if (startupTimer.metrics.createEndTime == 0L) {
                    startupTimer.metrics.createEndTime = SystemClock.elapsedRealtime();
                    startupTimer.metrics.marks.createEnd = true;
                }
                return;
            }
            case 19: {
                // Any web view fragment already under the tag is removed in its own transaction
                // before the new one replaces the container, so two are not kept under the same
                // tag.
                FragmentManager dialogHost2 = ((DeviceSetupActivity) target).getDialogHost();
                Fragment fragment = dialogHost2.findFragmentByTag("web-view-fragment");
                if (fragment != null) {
                    FragmentTransaction fragmentTransaction = dialogHost2.beginTransaction();
                    fragmentTransaction.remove(fragment);
                    fragmentTransaction.commit();
                }
                WebViewFragment webViewFragment = new WebViewFragment();
                Bundle bundle = new Bundle();
                bundle.putString("url", "https://setup.example/cast/about/loading");
                webViewFragment.setArguments(bundle);
                FragmentTransaction fragmentTransaction = dialogHost2.beginTransaction();
                fragmentTransaction.replace(2131362042, webViewFragment, "web-view-fragment");
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
                ((DeviceSetupActivity) target).loadingStartTime = SystemClock.elapsedRealtime();
                ((DeviceSetupActivity) target).loadingError = null;
                ((DeviceSetupActivity) target).viewState = ViewState.STARTED;
                ((SetupHostActivity) target).setupFragment.setDeadline(180000L);
                return;
            }
        }
        // The device client is attached to the fragment before onLevel is called on it with an
        // ActionCallback of code 3 and an argument of 3.
        DeviceSetupFragment2 deviceSetupFragment2 = (DeviceSetupFragment2) target;
        BrightnessControl brightnessControl = deviceSetupFragment2.getDeviceClient();
        deviceSetupFragment2.attachClient(brightnessControl);
        brightnessControl.onLevel(new ActionCallback(deviceSetupFragment2, 3), 3);
    }

    /**
     * Each constructor stores only the code and the target; none checks that the code fits the
     * target's type.
     */
    public SwitchRunnable(DeviceSetupFragment2 deviceSetupFragment2, int n) {
        this.action = n;
        this.target = deviceSetupFragment2;
    }

    public SwitchRunnable(TearDownConnectionsObserver tearDownConnectionsObserver, int n) {
        this.action = n;
        this.target = tearDownConnectionsObserver;
    }

    public SwitchRunnable(DeviceSetupActivity deviceSetupActivity, int n) {
        this.action = n;
        this.target = deviceSetupActivity;
    }

    /**
     * The marker array is not stored, so this acts the same as the two-argument activity
     * constructor.
     */
    public SwitchRunnable(DeviceSetupActivity deviceSetupActivity, int n, byte[] marker) {
        this.action = n;
        this.target = deviceSetupActivity;
    }

    public SwitchRunnable(ResultCallback6 resultCallback6, int n) {
        this.action = n;
        this.target = resultCallback6;
    }

    public SwitchRunnable(Set set, int n) {
        this.action = n;
        this.target = set;
    }

    public SwitchRunnable(ScanQrFragment scanQrFragment, int n) {
        this.action = n;
        this.target = scanQrFragment;
    }

    public SwitchRunnable(DeviceManager2 deviceManager2, int n) {
        this.action = n;
        this.target = deviceManager2;
    }

    public SwitchRunnable(WifiNetworkCallback3 wifiNetworkCallback3, int n) {
        this.action = n;
        this.target = wifiNetworkCallback3;
    }

    public SwitchRunnable(WifiEnableFragment wifiEnableFragment, int n) {
        this.action = n;
        this.target = wifiEnableFragment;
    }

    public SwitchRunnable(WifiConnectWaitFragment wifiConnectWaitFragment, int n) {
        this.action = n;
        this.target = wifiConnectWaitFragment;
    }

    public SwitchRunnable(LocationPermissionWaitFragment locationPermissionWaitFragment, int n) {
        this.action = n;
        this.target = locationPermissionWaitFragment;
    }

    public SwitchRunnable(RequestHolder requestHolder, int n) {
        this.action = n;
        this.target = requestHolder;
    }

    public SwitchRunnable(DeviceRecord deviceRecord, int n) {
        this.action = n;
        this.target = deviceRecord;
    }

    public SwitchRunnable(DeviceStatusTracker deviceStatusTracker, int n) {
        this.action = n;
        this.target = deviceStatusTracker;
    }

    public SwitchRunnable(StartupTimer startupTimer, int n) {
        this.action = n;
        this.target = startupTimer;
    }

    public SwitchRunnable(WifiNetworkCallback wifiNetworkCallback, int n) {
        this.action = n;
        this.target = wifiNetworkCallback;
    }
}
