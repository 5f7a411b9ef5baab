// Stand-in for the Weave native library (closed host code): only the members the app calls.
package nl.Weave.DeviceManager;

/** The device modes an identify request matches: any mode, or user-selected mode only. */
public enum TargetDeviceModes {
    Any,
    UserSelectedMode
}
