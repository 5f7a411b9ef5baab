/*
 * Fills the fields of a DeviceListFragment from AppComponent: inject casts its argument and sets
 * each field, either from a provider's get() or from a component method, and wraps the optional
 * feature in Optional.of.
 */
package unnamed;

import java.util.Optional;

/**
 * Member injector id 20 of AppComponent's injector map: fills DeviceListFragment's injected fields
 * from the graph, the same bindings FragmentInjectionBaseEight sets on attach.
 */
final class ProviderTwenty implements SingletonComponent {
    private final AppComponent component;
    private final int id;

    ProviderTwenty(AppComponent component, int id) {
        this.component = component;
        this.id = id;
    }

    @Override
    public final void inject(Object injectable) {
        // The cast throws ClassCastException if anything other than a DeviceListFragment is passed
        // in.
        DeviceListFragment deviceListFragment = (DeviceListFragment) injectable;
        deviceListFragment.commonDependency = component.createKeyMap();
        deviceListFragment.eventLogger = (ScriptEnvironment) component.scriptEnvironmentProvider.get();
        deviceListFragment.eventLogging = component.bootstrapEventLogger();
        deviceListFragment.lookup = (Lookup) component.lookupProvider.get();
        deviceListFragment.deviceRepository =
                (CastDeviceManager2) component.wifiManagerHolderProvider.get();
        // Optional.of throws on null, so optionalFeature() must return a value, and this field is
        // never empty after injection.
        deviceListFragment.optionalSetupFeature = Optional.of(component.optionalFeature());
    }
}
