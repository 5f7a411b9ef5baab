// Stand-in for the Weave native library (closed host code): only the members the app uses.
package nl.Weave.DeviceManager;

/** Where a Weave device operates its radio, for its wireless regulatory configuration. */
public enum WirelessOperatingLocation {
    NotSpecified, Unknown, Indoors, Outdoors
}
