// Stand-in for the Weave native library (closed host code): only the members the app uses.
package nl.Weave.DeviceManager;

/** The role a Weave device takes on a Wi-Fi network. */
public enum WiFiRole {
    NotSpecified, Station, AccessPoint
}
