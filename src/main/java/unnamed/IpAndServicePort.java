/*
 * Value key pairing an IP address string with a port, used in hash sets. Both equals and hashCode
 * use both fields, so two instances built from equal values match.
 */
package unnamed;

public final class IpAndServicePort {

  private String ipAddress;

  private int servicePort;

  public IpAndServicePort(String ipAddress, int servicePort) {
    // Rejecting null here lets equals, hashCode and toString use the address without checks.
    if (ipAddress == null) {
      throw new NullPointerException("Null ipAddress");
    }
    this.ipAddress = ipAddress;
    this.servicePort = servicePort;
  }

  public static IpAndServicePort of(String newIpAddress, int newServicePort) {
    return new IpAndServicePort(newIpAddress, newServicePort);
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof IpAndServicePort) {
      IpAndServicePort other = (IpAndServicePort) o;
      if (ipAddress.equals(other.ipAddress) && servicePort == other.servicePort) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // The address hash is XORed with a constant, multiplied by 1000003 with int wraparound, then
    // XORed with the port.
    return (ipAddress.hashCode() ^ 0xf4243) * 1000003 ^ servicePort;
  }

  @Override
  public final String toString() {
    String ipAddress = this.ipAddress;
    int servicePort = this.servicePort;
    return new StringBuilder(ipAddress.length() + 53).append("IpAndServicePort{ipAddress=").append(ipAddress)
        .append(", servicePort=").append(servicePort).append("}").toString();
  }

  /**
   * Uses an empty address and leaves servicePort at 0.
   */
  public IpAndServicePort() {
    this.ipAddress = "";
  }
}
