// Stand-in for the Weave native library (closed host code): only the members the app calls.
package nl.Weave.DeviceManager;

/** Ways a device can be reached for rendezvous; None alone means no rendezvous network. */
public enum RendezvousMode {
    None,
    EnableWiFiRendezvousNetwork,
    EnableThreadRendezvous
}
