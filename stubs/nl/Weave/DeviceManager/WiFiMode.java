// Stand-in for the Weave native library (closed host code): only the members the app uses.
package nl.Weave.DeviceManager;

/** The Wi-Fi mode of a network a Weave device joins. */
public enum WiFiMode {
    NotSpecified, AdHoc, Managed
}
