/*
 * Predicate whose test depends on an integer kind and a source object stored at construction. The
 * kind is not tied to the constructor overload, so callers must pair them: kind 0 with a
 * DeviceStatusTracker, 1 with a List, 2 with an AmbientSample, and any other with a
 * CastRouteProvider. A mismatched pair throws ClassCastException in test().
 */
package unnamed;

import android.text.TextUtils;

import java.util.List;
import java.util.function.Predicate;

/** Utility Predicate for filtering devices. */
public final class FilterPredicate
    implements Predicate {
  private final int kind;
  public final Object filterSource;


  public FilterPredicate(DeviceStatusTracker deviceList, int kind) {
    this.kind = kind;
    filterSource = deviceList;
  }
  public FilterPredicate(CastRouteProvider provider, int kind) {
    this.kind = kind;
    filterSource = provider;
  }
  public FilterPredicate(AmbientSample sample, int kind) {
    this.kind = kind;
    filterSource = sample;
  }
  public FilterPredicate(List deviceList, int kind) {
    this.kind = kind;
    filterSource = deviceList;
  }




  @Override
  public final boolean test(Object entry) {
    switch (kind) {
      case 0:
        // An id missing from the tracker gives null and so fails.
        return ((DeviceStatusTracker) filterSource).statusMap.get((String) entry)
            == SelectionState.SELECTING;
      case 1:
        // Passes display configs whose name is not in the list.
        return !((List) filterSource).contains(((DisplayConfig) entry).getName());
      case 2:
        String activeDevice = ((AmbientSample) filterSource).ssid;
        // TextUtils.equals treats two null SSIDs as equal.
        return TextUtils.equals(activeDevice, ((AmbientSample) entry).ssid);

      default:
        // Passes routes whose id is a key in the provider's evictedDevices.
        return ((CastRouteProvider) filterSource).evictedDevices.containsKey(((RouteInfo) entry).id);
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
