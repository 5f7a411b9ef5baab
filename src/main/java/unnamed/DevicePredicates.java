package unnamed;

import java.util.function.Predicate;

/** Collection of common Predicates used to filter routes lists. */
public final class DevicePredicates {
  // Default filter for devices.
  public static final Predicate defaultFilter =
      DevicePredicate.joinablePredicate;

  static {
    // All three names refer to the single selectedPredicate instance, which tests isReady.
    DevicePredicate connectFilter = DevicePredicate.selectedPredicate;
    DevicePredicate disconnectFilter = DevicePredicate.selectedPredicate;
    DevicePredicate reconnectFilter = DevicePredicate.selectedPredicate;
  }
}
