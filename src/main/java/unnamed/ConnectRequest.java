/*
 * Holds the presenter, SSID and pending device session for a host-network connection, and defines
 * no behaviour of its own.
 */
package unnamed;

public final class ConnectRequest implements HostConnectionHandler {
  public final DeviceSetupFragment2 presenter;
  public final String ssid;
  public final DeviceSession pendingConnection;

  public ConnectRequest(DeviceSetupFragment2 presenter, String ssid, DeviceSession pendingConnection) {
    this.presenter = presenter;
    this.ssid = ssid;
    this.pendingConnection = pendingConnection;
  }
}
