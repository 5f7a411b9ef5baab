package unnamed;

/** Receives what a device-settings dialog request ends with; the setup-flow activity passes it on. */
public interface DeviceSettingsCallbacks {
}
