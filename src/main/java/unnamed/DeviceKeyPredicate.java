/*
 * Matches CastRoutes whose device key equals the owner's deviceKey, read again at each test.
 * Objects.equals lets two nulls match.
 */
package unnamed;

import java.util.Objects;
import java.util.function.Predicate;

final class DeviceKeyPredicate implements Predicate {
   final WifiNetworkViewModel owner;

   public DeviceKeyPredicate(WifiNetworkViewModel owner) {
      this.owner = owner;
   }

   @Override
   public final boolean test(Object arg) {
      return Objects.equals(((CastRoute) arg).getDeviceKey(), this.owner.deviceKey);
   }
}
