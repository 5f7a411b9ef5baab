/*
 * One Predicate class whose behaviour is fixed by an integer kind. The private constructor makes
 * the seven shared constants the only instances. test() casts its argument to the type its kind
 * expects, so an object of the wrong type throws ClassCastException. The and, negate and or
 * overrides only fall through to the Predicate defaults.
 */
package unnamed;

import android.text.TextUtils;

import java.util.function.Predicate;

/** Predicates over devices and related values, selected by kind. */
public final class DevicePredicate implements Predicate {
  /**
   * Routes that report isReady().
   */
  public static final DevicePredicate selectedPredicate = new DevicePredicate(0);
  /**
   * Routes that report isCasting().
   */
  public static final DevicePredicate connectedPredicate = new DevicePredicate(1);
  /**
   * Routes that pass shouldRetry(); DevicePredicates.defaultFilter is this instance.
   */
  public static final DevicePredicate joinablePredicate = new DevicePredicate(2);
  // Group members with a group id and at least one member.
  public static final DevicePredicate linkedPredicate = new DevicePredicate(3);
  // Non-group devices that have a device id.
  public static final DevicePredicate stereoPredicate = new DevicePredicate(4);
  // Script environments with a non-empty byte payload.
  public static final DevicePredicate hasNonEmptyData = new DevicePredicate(5);
  // Integers other than -1.
  public static final DevicePredicate validIdPredicate = new DevicePredicate(6);

  private final int kind;

  private DevicePredicate(int kind) {
    this.kind = kind;
  }

  @Override
  public final boolean test(Object device) {
    switch (kind) {
      case 0:
        return ((CastRoute) device).isReady();
      case 1:
        return ((CastRoute) device).isCasting();
      case 2:
        return ((CastRoute) device).shouldRetry();
      case 3:
        {
          CastRoute route = (CastRoute) device;
          Predicate defaultFilter = DevicePredicates.defaultFilter;
          // Short-circuit && means the cast to RouteGroup runs only for group members with a
          // non-empty group id.
          return route.isGroupMember()
              && !TextUtils.isEmpty(route.getGroupId())
              && !((RouteGroup) route).members.isEmpty();
        }
      case 4:
        {
          CastRoute route = (CastRoute) device;
          Predicate defaultFilter = DevicePredicates.defaultFilter;
          return !route.isGroupMember()
                && route.hasDeviceId()
                && !TextUtils.isEmpty(route.deviceId);
        }
      case 5:
        {
          Object data = ((ScriptEnvironment) device).lockedNames;
          // A null lockedNames fails before the byte-array cast.
          if (data == null) {
            return false;
          }
          return ((byte[]) data).length != 0;
        }
      default:
        // Any kind above 5 lands here; unboxing a null Integer throws NullPointerException.
        return (Integer) device != -1;

    }
  }


  @Override
  public final Predicate and(Predicate predicate) {
    switch (kind) {
      default:
        return Predicate.super.and(predicate);
    }
  }

  @Override
  public final Predicate negate() {
    switch (kind) {
      default:
        return Predicate.super.negate();
    }
  }

  @Override
  public final Predicate or(Predicate predicate) {
    switch (kind) {
      default:
        return Predicate.super.or(predicate);
    }
  }
}
