package unnamed;

/** The settings a device-settings dialog request carries along (the setup-flow activity passes it on). */
public interface Bundleable {
}
