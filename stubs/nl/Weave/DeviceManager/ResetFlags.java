// Stand-in for the Weave native library (closed host code): only the members the app calls.
package nl.Weave.DeviceManager;

/** Which part of a device's configuration a reset clears. */
public enum ResetFlags {
    FabricConfig
}
