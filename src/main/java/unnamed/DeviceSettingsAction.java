package unnamed;

/**
 * An action on one device that the device-settings presenter dispatches in its session; kind
 * names the action (2: the device leaves the settings flow).
 */
public final class DeviceSettingsAction {
    public final Object presenter;
    public final Device device;
    public final int kind;

    public DeviceSettingsAction(Object presenter, Device device, int kind) {
        this.presenter = presenter;
        this.device = device;
        this.kind = kind;
    }
}
