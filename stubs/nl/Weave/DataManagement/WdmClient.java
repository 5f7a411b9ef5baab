// Stand-in for the Weave native library (closed host code): only the members the app uses.
package nl.Weave.DataManagement;

/** A Weave data-management client bound to one device manager; the app only hands it on. */
public interface WdmClient {
}
