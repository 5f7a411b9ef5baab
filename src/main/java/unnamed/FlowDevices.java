package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The devices a settings flow knows, by id, each with its ordering weight in the device list
 * (DeviceSettingsActivity reads one and lowers its weight once it leaves the flow). The same store
 * serves as the flow's local record of devices (findDevice / removeDevice).
 */
public final class FlowDevices {
    private final Map<String, Device> devices = new HashMap<>();
    private final Map<String, Priority> priorities = new HashMap<>();

    /** The device with this id, or null. */
    public final synchronized Device getDevice(String id) {
        return devices.get(id);
    }

    public final Device findDevice(String id) {
        return getDevice(id);
    }

    public final synchronized void addDevice(Device device) {
        devices.put(device.id, device);
    }

    public final synchronized void removeDevice(Device device) {
        devices.remove(device.id);
        priorities.remove(device.id);
    }

    public final synchronized void updatePriority(String id, Priority priority) {
        if (devices.containsKey(id)) {
            priorities.put(id, priority);
        }
    }

    public final synchronized Priority getPriority(String id) {
        return priorities.get(id);
    }
}
