// Stand-in for the Weave native library (closed host code): only the members the app uses.
package nl.Weave.DataManagement;

import nl.Weave.DeviceManager.WeaveDeviceManager;

/** Makes the data-management client of a Weave device manager. */
public final class WdmClientFactory {
    public WdmClientFactory() {
    }

    public WdmClient create(WeaveDeviceManager deviceManager) {
        if (deviceManager == null) {
            throw new NullPointerException("deviceManager");
        }
        return new WdmClient() {
        };
    }
}
