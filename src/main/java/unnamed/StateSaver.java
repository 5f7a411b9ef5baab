/*
 * Dispatches on the tag to one injection routine per activity base. Each case casts the host to
 * its base class, checks and sets that base's own guard flag, then casts again to the concrete
 * activity and assigns its fields from providers of the app component. The app component is
 * reached through activityComponent, which either reuses the component the base already owns or
 * wraps it in a new ActivityComponent. Tags 5, 13, 16 and 17 only set the flag and assign nothing.
 * Tags 5, 11, 13, 16 and 17 set their flag without reading it first. Any tag outside 3 to 18
 * throws.
 */
package unnamed;

import android.app.Activity;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.net.wifi.WifiManager;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.apps.wifisetup.app.devicebootstrap.BootstrapSetupHostActivity;
import com.google.android.apps.wifisetup.app.devices.manager.DeviceScannerLifecycleObserver;
import com.google.android.apps.wifisetup.app.feedback.FeedbackActivity;
import com.google.android.apps.wifisetup.app.feedback.HelpDeviceCategoryPickerActivity;
import com.google.android.apps.wifisetup.app.firstlaunch.FirstLaunchWizardActivity;
import com.google.android.apps.wifisetup.app.newmain.MainActivity;
import com.google.android.apps.wifisetup.app.orchestration.LinkedUsersActivity;
import com.google.android.apps.wifisetup.app.setup.DeviceSetupActivity;
import com.google.android.apps.wifisetup.app.setup.DeviceSetupConfirmationActivity;
import com.google.android.apps.wifisetup.app.setup.EditDeviceNameActivity;
import com.google.android.apps.wifisetup.app.setup.NotificationSoundsActivity;
import com.google.android.apps.wifisetup.app.setup.bluetooth.BluetoothManagementActivity;
import com.google.android.apps.wifisetup.app.setup.nightmode.NightModeManagementActivity;
import com.google.common.collect.ImmutableSet;

import java.util.Optional;

/**
 * Registered by each injectable activity base in its constructor: when the activity's context
 * becomes available (before onCreate runs) it fills the activity's fields from the graph, once.
 * The tag names the base, and so the one activity that extends it.
 */
public final class StateSaver implements OnContextAvailableListener {
    private final Object host;
    private final int tag;

    public StateSaver(Object host, int tag) {
        this.host = host;
        this.tag = tag;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // The host must be an instance of both the base class and the activity class the tag
        // names; otherwise a cast throws ClassCastException.
        switch (tag) {
            case 3: {
                ComponentActivityBase base = (ComponentActivityBase) host;
                // Checking and setting the flag before reading the graph makes a second
                // onContextAvailable call on the same activity return without replacing the fields
                // injected the first time.
                if (base.started) {
                    return;
                }
                base.started = true;
                // The helper reads only the parent AppComponent of the component built here.
                injectBootstrapSetupHost((BootstrapSetupHostActivity) host, activityComponent(base));
                return;
            }
            case 4: {
                PrimaryComponentHost base = (PrimaryComponentHost) host;
                if (base.injected) {
                    return;
                }
                base.injected = true;
                AppComponent app = activityComponent(base).parent;
                FeedbackActivity activity = (FeedbackActivity) host;
                activity.presenter = app.buildRunner();
                // Both bindings come from the app component; the session store provider's value is
                // used as a MemoryTrimmer.
                activity.settings = (MemoryTrimmer) app.sessionStore.get();
                return;
            }
            case 5: {
                SecondaryComponentHost base = (SecondaryComponentHost) host;
                base.injected = true;
                return;
            }
            case 6: {
                TertiaryComponentHost base = (TertiaryComponentHost) host;
                if (base.injected) {
                    return;
                }
                base.injected = true;
                ((HelpDeviceCategoryPickerActivity) host).presenter = activityComponent(base).parent.buildRunner();
                return;
            }
            case 7: {
                ComponentBaseActivity base = (ComponentBaseActivity) host;
                if (base.injected) {
                    return;
                }
                base.injected = true;
                injectFirstLaunch((FirstLaunchWizardActivity) host, activityComponent(base));
                return;
            }
            case 8: {
                InjectableActivity base = (InjectableActivity) host;
                if (base.injected) {
                    return;
                }
                base.injected = true;
                ActivityComponent component = activityComponent(base);
                MainActivity activity = (MainActivity) host;
                // This is the only direct use of an activity-level binding: launchState comes from
                // the activity component's callbackProvider, while eventLogger comes from the app
                // component.
                activity.eventLogger = (ScriptEnvironment) component.parent.storeFactory.get();
                activity.launchState = (AnimationEndCallback) component.callbackProvider.get();
                return;
            }
            case 9: {
                InjectedActivityBase base = (InjectedActivityBase) host;
                if (base.ready) {
                    return;
                }
                base.ready = true;
                final AppComponent app = activityComponent(base).parent;
                SetupHostActivity activity = (SetupHostActivity) host;
                activity.helpController = app.buildRunner();
                // The lambda captures the app component and reads its context when
                // Singletons.single calls it, so the store is built from the app component's
                // context rather than the context passed to this method.
                activity.savedNetworks = Singletons.single(() -> new SavedNetworkStore((Context) app.contextProvider.context));
                // Hosts that are a SetupHostActivity but not a DeviceSetupActivity get only the
                // two fields above.
                if (host instanceof DeviceSetupActivity) {
                    DeviceSetupActivity setupActivity = (DeviceSetupActivity) host;
                    setupActivity.eventLogger = (ScriptEnvironment) app.storeFactory.get();
                    setupActivity.eventFactory = app.createLocalHelper();
                }
                return;
            }
            case 10: {
                InjectedDialogBase base = (InjectedDialogBase) host;
                if (base.ready) {
                    return;
                }
                base.ready = true;
                ((DeviceSetupConfirmationActivity) host).sessionStore = (Lookup) activityComponent(base).parent.localHelper.get();
                return;
            }
            case 11: {
                InjectedDialogFragmentBase base = (InjectedDialogFragmentBase) host;
                // Unlike most cases, the flag is not checked here, so every call reassigns
                // queueHolder with a new get() from pageLoaderFactory.
                base.enabled = true;
                ((EditDeviceNameActivity) host).queueHolder = (QueueHolder) activityComponent(base).parent.pageLoaderFactory.get();
                return;
            }
            case 12: {
                InjectedPromptDialogBase base = (InjectedPromptDialogBase) host;
                if (base.enabled) {
                    return;
                }
                base.enabled = true;
                AppComponent app = activityComponent(base).parent;
                NotificationSoundsActivity activity = (NotificationSoundsActivity) host;
                // Six fields, each from a different binding of the app component; the provider
                // results are cast to the field types.
                activity.setupFlow = (CastDeviceManager2) app.requestFactory.get();
                activity.sessionFactory = (QueueHolder) app.pageLoaderFactory.get();
                activity.deviceSettings = (Lookup) app.localHelper.get();
                activity.navigator = (ScriptEnvironment) app.storeFactory.get();
                activity.eventLogger = (BootstrapEventLogger) app.preferencesFactory.get();
                activity.commandHandler = app.buildRunner();
                return;
            }
            case 13: {
                InjectedSettingsDialogBase base = (InjectedSettingsDialogBase) host;
                base.enabled = true;
                return;
            }
            case 14: {
                ComponentHolderFragment base = (ComponentHolderFragment) host;
                if (base.isInjected) {
                    return;
                }
                base.isInjected = true;
                AppComponent app = activityComponent(base).parent;
                BluetoothManagementActivity activity = (BluetoothManagementActivity) host;
                activity.queueHolder = (QueueHolder) app.pageLoaderFactory.get();
                activity.eventLogger = (BootstrapEventLogger) app.preferencesFactory.get();
                activity.shareHandler = app.buildRunner();
                activity.scriptEnvironment = (ScriptEnvironment) app.storeFactory.get();
                // The context is the app component's, not the one passed to this callback.
                activity.context = (Context) app.contextProvider.context;
                return;
            }
            case 15: {
                InjectableActivity2 base = (InjectableActivity2) host;
                // This base names its guard flag sessionStarted; it plays the same role as the
                // injected flags of the other cases.
                if (base.sessionStarted) {
                    return;
                }
                base.sessionStarted = true;
                AppComponent app = activityComponent(base).parent;
                NightModeManagementActivity activity = (NightModeManagementActivity) host;
                activity.queueHolder = (QueueHolder) app.pageLoaderFactory.get();
                activity.deviceManager = (CastDeviceManager2) app.requestFactory.get();
                activity.eventLogger = (BootstrapEventLogger) app.preferencesFactory.get();
                activity.scriptEnvironment = (ScriptEnvironment) app.storeFactory.get();
                activity.shareHandler = app.buildRunner();
                return;
            }
            case 16: {
                ComponentActivityBase2 base = (ComponentActivityBase2) host;
                base.injected = true;
                return;
            }
            case 17: {
                InjectableActivity3 base = (InjectableActivity3) host;
                base.injected = true;
                return;
            }
            case 18: {
                SetupBaseActivity base = (SetupBaseActivity) host;
                if (base.injected) {
                    return;
                }
                base.injected = true;
                ((LinkedUsersActivity) host).orchestrationController =
                        (OrchestrationController) activityComponent(base).parent.orchestrationFactory.get();
                return;
            }
            default:
                // Tags outside 3 to 18 have no routine; a StateSaver constructed with one fails
                // only when the context becomes available.
                throw new IllegalStateException("No injection for tag " + tag);
        }
    }

    /**
     * Fills the first-launch wizard. Most fields get a value from a provider now, but
     * deviceListProvider keeps the requestFactory provider itself and Api is built over three
     * providers, so those are read later.
     */
    private static void injectFirstLaunch(FirstLaunchWizardActivity activity, ActivityComponent component) {
        AppComponent app = component.parent;
        activity.deviceScanner = (ObservableStatus) app.runnerFactory.get();
        activity.dependencies = new Api(app.scopeProvider, app.networkFactory, app.mainHandlerFactory);
        activity.deviceListProvider = app.requestFactory;
        // The executor runs tasks on the main thread of the app component's context.
        activity.executor = ContextCompat.getMainExecutor((Context) app.contextProvider.context);
        activity.sessionTracker = (Lookup) app.localHelper.get();
        activity.eventFactory = (BootstrapEventLogger) app.preferencesFactory.get();
        activity.metricsRecorder = (ScriptEnvironment) app.storeFactory.get();
        // Optional.of throws NullPointerException if optionalFeature returns null.
        activity.secureSetupHelper = Optional.of(app.optionalFeature());
        // The wizard's lifecycle modules: Cast route discovery runs while the wizard is started.
        activity.modules = ImmutableSet.<LifecycleObserver>of(new DeviceScannerLifecycleObserver(
                (CastDeviceManager2) app.requestFactory.get(), (RouteProvider) app.dispatcherFactory.get()));
        activity.wifiManager = (WifiManager) app.networkFactory.get();
        // The wifi and bluetooth managers come from networkFactory and mainHandlerFactory, the
        // same providers handed to Api above.
        activity.scanStarter = (EnvironmentProvider) app.busFactory.get();
        activity.bluetoothManager = (BluetoothManager) app.mainHandlerFactory.get();
    }

    /**
     * Fills the bootstrap setup host with a logger, a context helper, a ViewModel factory and the
     * help runner, all from the app component.
     */
    private static void injectBootstrapSetupHost(BootstrapSetupHostActivity activity, ActivityComponent component) {
        AppComponent app = component.parent;
        activity.eventLogger = (ScriptEnvironment) app.storeFactory.get();
        activity.metricsRecorder = app.createContextHelper();
        activity.viewModelFactory = (ViewModelProvider.Factory) app.viewFactory.get();
        activity.helpLauncher = app.buildRunner();
    }

    /** The activity-level component of the base: built over the app graph for this activity. */
    private static ActivityComponent activityComponent(Object base) {
        // A base that already owns an ActivityComponent gets it back. Otherwise its component is
        // taken as the AppComponent and wrapped with the activity in a fresh ActivityComponent on
        // every call, so each injection builds its own.
        Object component = ((GeneratedComponentOwner) base).generatedComponent();
        if (component instanceof ActivityComponent) {
            return (ActivityComponent) component;
        }
        return new ActivityComponent((AppComponent) component, (Activity) base);
    }
}
