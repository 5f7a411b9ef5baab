// Stand-in for the Weave native library (closed host code): only the members the app calls.
package nl.Weave.DeviceManager;

/** Whether a network listing carries the stored credentials. */
public enum GetNetworkFlags {
    None,
    IncludeCredentials
}
