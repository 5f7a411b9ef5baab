// Stand-in for the Weave native library (closed host code): only the members the app calls.
package nl.Weave.DeviceManager;

/** Kind of a network a Weave device knows. */
public enum NetworkType {
    NotSpecified,
    WiFi,
    Thread
}
