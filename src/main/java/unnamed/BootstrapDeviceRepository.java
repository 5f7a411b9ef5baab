package unnamed;

import java.util.List;
import java.util.Set;

/**
 * Load, save and scan return Supplier2 values instead of results directly.
 */
public interface BootstrapDeviceRepository {
    BootstrapHomeDevice findBootstrapDevice(DisplayConfig config);

    void clearDevices();

    Set getSelectedDevices();

    Supplier2 saveDevices(List list);

    void setSelectedDevices(Set set);

    Supplier2 loadDevices();

    Supplier2 startScan();
}
