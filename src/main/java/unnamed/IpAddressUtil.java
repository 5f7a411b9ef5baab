/*
 * Tests whether a string resolves to an IPv6 address, returning false and logging when the lookup
 * fails.
 */
package unnamed;

import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.UnknownHostException;

final class IpAddressUtil {
    private static final Logger2 logger = Logger2.getLogger("dfo");

    public static boolean isIpv6Address(String address) {
        try {
            // A host name rather than an address literal may trigger a DNS lookup.
            return InetAddress.getByName(address) instanceof Inet6Address;
        } catch (UnknownHostException e) {
            Log2.logWithArgAndCause(logger.getTarget(), "Not a valid IP address: %s", address, '\u02fe', e);
            return false;
        }
    }
}
