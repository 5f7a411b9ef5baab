package unnamed;

import androidx.lifecycle.LiveData;

import java.util.List;
import java.util.Set;

/**
 * Load, save and scan return LiveData values instead of results directly.
 */
public interface BootstrapDeviceRepository {
    BootstrapHomeDevice findBootstrapDevice(DisplayConfig config);

    void clearDevices();

    Set getSelectedDevices();

    LiveData saveDevices(List list);

    void setSelectedDevices(Set set);

    LiveData loadDevices();

    LiveData startScan();

    /**
     * Scans for devices of the given DeviceTypes only.
     */
    LiveData startScan(List deviceTypes);

    /**
     * The BootstrapHomeDevices of the home the app works in.
     */
    Set getHomeDevices();

    /**
     * Asks the home device to set up the bootstrap device; the LiveData holds its SetupStatus,
     * IN_PROGRESS until the home device reports the setup SUCCEEDED or FAILED.
     */
    LiveData setupDevice(BootstrapHomeDevice homeDevice, DisplayConfig device);
}
