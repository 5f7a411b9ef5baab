package unnamed;

/**
 * How a Cast device in an application session is known: its id, its friendly name, its service
 * name, and the address and port it answers at.
 */
public final class DeviceDescriptor2 {
    public final String deviceId;
    public final String friendlyName;
    public final String serviceName;
    public final String ipAddress;
    public final int port;

    public DeviceDescriptor2(String deviceId, String friendlyName, String serviceName, String ipAddress, int port) {
        this.deviceId = deviceId;
        this.friendlyName = friendlyName;
        this.serviceName = serviceName;
        this.ipAddress = ipAddress;
        this.port = port;
    }
}
