/*
 * Fills one screen's fields from an AppComponent, with switchId choosing the screen type. Ids 0 to
 * 14 each cast the object and set that screen's fields, and any other id handles
 * WifiNetworkListFragment. Many cases share a pattern: a fresh key map from createKeyMap, the
 * ScriptEnvironment from storeFactory, a new BootstrapEventLogger from createLocalHelper and the
 * ViewModelProvider.Factory from viewFactory, plus fields specific to each screen. Each inject
 * call therefore creates new map and logger objects, while every other value comes from get() on a
 * component Factory.
 */
package unnamed;

import android.content.Context;
import android.net.wifi.WifiManager;

import androidx.lifecycle.ViewModelProvider;

final class MemberInjector implements SingletonComponent {
    private final int switchId;
    private final AppComponent component;

    @Override
    public final void inject(Object injectable) {
        switch (switchId) {
            case 0: {
                SingletonComponentImpl keyMap;
                ActivityInjector activityInjector = (ActivityInjector) injectable;

                keyMap = component.createKeyMap();
                activityInjector.pageDependencies = keyMap;
                activityInjector.eventLogger = (ScriptEnvironment) component.storeFactory.get();
                // createLocalHelper constructs a new BootstrapEventLogger per call, so this field is
                // never the same object as another screen's.
                activityInjector.messageFactory = this.component.createLocalHelper();
                activityInjector.viewModelFactory = (ViewModelProvider.Factory) component.viewFactory.get();
                return;
            }
            // MembersInjectorOne takes a different set from the common pattern: session state, the
            // device manager, a WifiScanner2, a lazy wrapper of listFactory and the Clock from
            // handlerHolder.
            case 1: {
                MembersInjectorOne membersInjectorOne = (MembersInjectorOne) injectable;

                SingletonComponentImpl keyMap = component.createKeyMap();
                membersInjectorOne.keyMapProvider = keyMap;
                membersInjectorOne.flowContext = (SessionState) component.appHelper.get();
                membersInjectorOne.metricsLogger = (ScriptEnvironment) component.storeFactory.get();
                membersInjectorOne.eventFactory = this.component.createLocalHelper();
                membersInjectorOne.wifiState = (CastDeviceManager2) component.requestFactory.get();

                AppComponent appComponent = component;
                Object contextObject = appComponent.contextProvider.context;
                WifiManager wiFiManager = (WifiManager) appComponent.networkFactory.get();
                // Builds a new WifiScanner2 for each injection, over the context and the
                // WifiManager that networkFactory yields.
                membersInjectorOne.scanReceiver = new WifiScanner2((Context) contextObject, wiFiManager);

                // Stored as a lazy wrapper around listFactory rather than as a value.
                membersInjectorOne.providerFactory = Singletons.lazy(component.listFactory);
                membersInjectorOne.eventLogger = (Clock) component.handlerHolder.get();
                return;
            }
            case 2: {
                SingletonComponentImpl keyMap;
                FragmentComponentG fragmentComponentG = (FragmentComponentG) injectable;

                keyMap = component.createKeyMap();
                fragmentComponentG.pageDependencies = keyMap;
                fragmentComponentG.eventLogger = (ScriptEnvironment) component.storeFactory.get();
                fragmentComponentG.messageFactory = this.component.createLocalHelper();
                fragmentComponentG.viewModelFactory = (ViewModelProvider.Factory) component.viewFactory.get();
                return;
            }
            // The common four fields, plus a Lookup from localHelper.
            case 3: {
                SingletonComponentImpl keyMap;
                ConnectingDeviceFragment connectingDeviceFragment = (ConnectingDeviceFragment) injectable;

                keyMap = component.createKeyMap();
                connectingDeviceFragment.pageDependencies = keyMap;
                connectingDeviceFragment.eventLogger = (ScriptEnvironment) component.storeFactory.get();
                connectingDeviceFragment.messageFactory = this.component.createLocalHelper();
                connectingDeviceFragment.viewModelFactory = (ViewModelProvider.Factory) component.viewFactory.get();
                connectingDeviceFragment.viewModel3 = (Lookup) component.localHelper.get();
                return;
            }
            // ViewInjector receives only the key map.
            case 4: {
                ViewInjector viewInjector = (ViewInjector) injectable;

                viewInjector.keyMapProvider = component.createKeyMap();
                return;
            }
            case 5: {
                SingletonComponentImpl keyMap;
                WifiConnectionFragment2 wifiConnectionFragment2 = (WifiConnectionFragment2) injectable;

                keyMap = component.createKeyMap();
                wifiConnectionFragment2.pageDependencies = keyMap;
                wifiConnectionFragment2.eventLogger = (ScriptEnvironment) component.storeFactory.get();
                wifiConnectionFragment2.messageFactory = this.component.createLocalHelper();
                wifiConnectionFragment2.viewModelFactory = (ViewModelProvider.Factory) component.viewFactory.get();
                return;
            }
            // The key map goes into a field named contextProvider. application comes from
            // ApplicationFactory.provideApplication on the CastSession2, not from the component's
            // contextFactory.
            case 6: {
                WifiEnableFragment wifiEnableFragment = (WifiEnableFragment) injectable;
                wifiEnableFragment.contextProvider = component.createKeyMap();
                wifiEnableFragment.wifiManager = (WifiManager) component.networkFactory.get();
                wifiEnableFragment.application = ApplicationFactory.provideApplication(component.contextProvider);
                return;
            }
            // SpinnerPageFragment receives only the key map, stored as commonDependency.
            case 7: {
                SingletonComponentImpl keyMap;
                SpinnerPageFragment spinnerPageFragment = (SpinnerPageFragment) injectable;

                keyMap = component.createKeyMap();
                spinnerPageFragment.commonDependency = keyMap;
                return;
            }
            // Only commonDependency is stored on this screen.
            case 8: {
                WifiConnectionFragment wifiConnectionFragment = (WifiConnectionFragment) injectable;
                wifiConnectionFragment.commonDependency = component.createKeyMap();
                ScriptEnvironment environment = (ScriptEnvironment) component.storeFactory.get();
                this.component.createLocalHelper();
                return;
            }
            // The key map and the view-model factory only.
            case 9: {
                BluetoothEnableFragment bluetoothEnableFragment = (BluetoothEnableFragment) injectable;

                bluetoothEnableFragment.contextProvider = component.createKeyMap();
                bluetoothEnableFragment.viewModelFactory = (ViewModelProvider.Factory) component.viewFactory.get();
                return;
            }
            // navigator is built by buildRunner, so each injection of this screen assembles a
            // whole new HelpLauncher with its own executor.
            case 10: {
                SettingsMenuFragment settingsMenuFragment = (SettingsMenuFragment) injectable;
                settingsMenuFragment.contextProvider = component.createKeyMap();

                settingsMenuFragment.navigator = component.buildRunner();
                return;
            }
            // castClient and viewModelFactory both come from get() on the same viewFactory.
            case 11: {
                WifiManager wifiManager;
                WifiNetworkConfirmFragment wifiNetworkConfirmFragment = (WifiNetworkConfirmFragment) injectable;
                wifiNetworkConfirmFragment.pageDependencies = component.createKeyMap();
                wifiNetworkConfirmFragment.eventLogger = (ScriptEnvironment) component.storeFactory.get();
                wifiNetworkConfirmFragment.messageFactory = this.component.createLocalHelper();
                wifiNetworkConfirmFragment.viewModelFactory = (ViewModelProvider.Factory) component.viewFactory.get();
                wifiNetworkConfirmFragment.lookup = (Lookup) component.localHelper.get();
                wifiNetworkConfirmFragment.castClient = (ViewModelProvider.Factory) component.viewFactory.get();

                wifiManager = (WifiManager) component.networkFactory.get();
                return;
            }
            // The common four fields, plus a Lookup from localHelper.
            case 12: {
                ManualNetworkFragment manualNetworkFragment = (ManualNetworkFragment) injectable;
                manualNetworkFragment.pageDependencies = component.createKeyMap();
                manualNetworkFragment.eventLogger = (ScriptEnvironment) component.storeFactory.get();
                manualNetworkFragment.messageFactory = this.component.createLocalHelper();
                manualNetworkFragment.viewModelFactory = (ViewModelProvider.Factory) component.viewFactory.get();
                manualNetworkFragment.lookup = (Lookup) component.localHelper.get();
                return;
            }
            case 13: {
                PasswordEntryFragment passwordEntryFragment = (PasswordEntryFragment) injectable;
                passwordEntryFragment.pageDependencies = component.createKeyMap();
                passwordEntryFragment.eventLogger = (ScriptEnvironment) component.storeFactory.get();
                passwordEntryFragment.messageFactory = this.component.createLocalHelper();
                passwordEntryFragment.viewModelFactory = (ViewModelProvider.Factory) component.viewFactory.get();
                passwordEntryFragment.lookup = (Lookup) component.localHelper.get();

                // Another createLocalHelper call, so wifiRepository is a separate BootstrapEventLogger
                // instance from messageFactory.
                passwordEntryFragment.wifiRepository = component.createLocalHelper();
                return;

            }
            case 14: {
                SavedPasswordConfirmationFragment savedPasswordConfirmationFragment = (SavedPasswordConfirmationFragment) injectable;
                savedPasswordConfirmationFragment.pageDependencies = component.createKeyMap();
                savedPasswordConfirmationFragment.eventLogger = (ScriptEnvironment) component.storeFactory.get();
                savedPasswordConfirmationFragment.messageFactory = this.component.createLocalHelper();
                savedPasswordConfirmationFragment.viewModelFactory = (ViewModelProvider.Factory) component.viewFactory.get();
                savedPasswordConfirmationFragment.lookup = (Lookup) component.localHelper.get();

                // A third BootstrapEventLogger for this screen, distinct from messageFactory.
                BootstrapEventLogger eventFactory = this.component.createLocalHelper();
                savedPasswordConfirmationFragment.eventFactory = eventFactory;
                return;
            }
        }

        // Default branch for switchId 15 and for any id outside 0 to 14.
        WifiNetworkListFragment wifiNetworkListFragment = (WifiNetworkListFragment) injectable;

        wifiNetworkListFragment.pageDependencies = component.createKeyMap();
        wifiNetworkListFragment.eventLogger = (ScriptEnvironment) component.storeFactory.get();
        wifiNetworkListFragment.messageFactory = this.component.createLocalHelper();
        wifiNetworkListFragment.viewModelFactory = (ViewModelProvider.Factory) component.viewFactory.get();
        wifiNetworkListFragment.lookup = (Lookup) component.localHelper.get();
        wifiNetworkListFragment.wifiManager = (WifiManager) component.networkFactory.get();
        // viewModelFactory2 is read from the same viewFactory as viewModelFactory.
        wifiNetworkListFragment.viewModelFactory2 = (ViewModelProvider.Factory) component.viewFactory.get();
    }


    /**
     * The id must be one of the switch values above; ComponentFactory chooses it per screen type.
     */
    public MemberInjector(AppComponent appComponent, int id) {
        switchId = id;
        component = appComponent;
    }
}
