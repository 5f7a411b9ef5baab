/*
 * Creates the injector for one screen type chosen by switchId. Ids 0 to 15 each cast the given
 * object to one screen class and return an injector built over the component, and any other id
 * falls through to WifiNetworkListFragment. The cast doubles as a type check: a wrong object
 * throws ClassCastException. MemberInjector ids are not the same as switchIds. Most are one lower;
 * ActivityInjector (2) gets 0, MembersInjectorOne (0) gets 1, and DeviceListFragment (1) gets a
 * ProviderTwenty with 20 instead.
 */
package unnamed;

final class ComponentFactory implements ComponentCreator {
    private final int switchId;
    private final AppComponent component;

    @Override
    public final SingletonComponent create(Object activity) {
        // The case order matches AppComponent.SCREEN_KEYS index for index, from MembersInjectorOne
        // at 0 to WifiNetworkListFragment as the default at 16.
        switch (switchId) {
            case 0: {
                MembersInjectorOne instance = (MembersInjectorOne) activity;

                return new MemberInjector(component, 1);
            }
            case 1: {
                DeviceListFragment instance = (DeviceListFragment) activity;

                return new ProviderTwenty(component, 20);
            }
            case 2: {
                ActivityInjector instance = (ActivityInjector) activity;

                return new MemberInjector(component, 0);
            }
            case 3: {
                FragmentComponentG instance = (FragmentComponentG) activity;

                return new MemberInjector(component, 2);
            }
            case 4: {
                ConnectingDeviceFragment instance = (ConnectingDeviceFragment) activity;

                return new MemberInjector(component, 3);
            }
            case 5: {
                ViewInjector instance = (ViewInjector) activity;

                return new MemberInjector(component, 4);
            }
            case 6: {
                WifiConnectionFragment2 instance = (WifiConnectionFragment2) activity;

                return new MemberInjector(component, 5);
            }
            case 7: {
                WifiEnableFragment instance = (WifiEnableFragment) activity;

                return new MemberInjector(component, 6);
            }
            case 8: {
                SpinnerPageFragment instance = (SpinnerPageFragment) activity;

                return new MemberInjector(component, 7);
            }
            case 9: {
                WifiConnectionFragment instance = (WifiConnectionFragment) activity;

                return new MemberInjector(component, 8);
            }
            case 10: {
                BluetoothEnableFragment instance = (BluetoothEnableFragment) activity;

                return new MemberInjector(component, 9);
            }
            case 11: {
                SettingsMenuFragment instance = (SettingsMenuFragment) activity;

                return new MemberInjector(component, 10);
            }
            case 12: {
                WifiNetworkConfirmFragment instance = (WifiNetworkConfirmFragment) activity;

                return new MemberInjector(component, 11);
            }
            case 13: {
                ManualNetworkFragment instance = (ManualNetworkFragment) activity;

                return new MemberInjector(component, 12);
            }
            case 14: {
                PasswordEntryFragment instance = (PasswordEntryFragment) activity;

                return new MemberInjector(component, 13);
            }
            case 15: {
                SavedPasswordConfirmationFragment instance = (SavedPasswordConfirmationFragment) activity;

                return new MemberInjector(component, 14);
            }
        }

        // Default branch: any switchId other than 0 to 15, including 16 and negative values, lands
        // here and needs a WifiNetworkListFragment.
        WifiNetworkListFragment instance = (WifiNetworkListFragment) activity;

        return new MemberInjector(component, 15);
    }


    public ComponentFactory(AppComponent appComponent, int id) {
        switchId = id;
        component = appComponent;
    }
}
