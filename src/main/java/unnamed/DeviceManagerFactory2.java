/*
 * Supplies weavekit with device managers: each create() call builds a new WeaveDeviceManager and
 * returns it wrapped in an EventDispatchingDeviceManager.
 */
package unnamed;

import com.google.android.libraries.nest.weavekit.WeaveDeviceManagerFactory;

import nl.Weave.DeviceManager.WeaveDeviceManager;

public final class DeviceManagerFactory2 implements WeaveDeviceManagerFactory {
    @Override // com.google.android.libraries.nest.weavekit.WeaveDeviceManagerFactory
    public final WeaveDeviceManager create() {
        return new EventDispatchingDeviceManager(new WeaveDeviceManager());
    }
}
