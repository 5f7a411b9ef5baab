// Stand-in for the Weave native library (closed host code): only the members the app calls.
package nl.Weave.DeviceManager;

/** How a device arms its fail-safe: anew, or resuming one already armed. */
public enum FailSafeArmMode {
    Reset,
    ResumeExisting
}
