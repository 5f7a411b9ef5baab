/*
 * Result callback for a request made for a DeviceStatusTracker. It first clears the owner's
 * in-flight flag. If resolveRequest accepts the tracker, it marks a status request pending;
 * otherwise it reports each device id in a string-list result to the tracker. Both paths then call
 * sendPendingRequest.
 */
package unnamed;

import com.google.android.gms.common.api.ResultCallback;

import java.util.Iterator;
import java.util.List;

final class ReconnectCallback implements ResultCallback {

  final CastRouteManager owner;
  final DeviceStatusTracker tracker;

  public ReconnectCallback(CastRouteManager owner, DeviceStatusTracker tracker) {
    this.owner = owner;
    this.tracker = tracker;
  }


  @Override
  public final void onResult(Object result) {


      CastRouteManager anotherOwner = this.owner;
      DeviceStatusTracker specificOwner = this.tracker;
      anotherOwner.playbackRequestInFlight = false;
      if (anotherOwner.resolveRequest(specificOwner)) {
        anotherOwner.statusRequestPending = true;
        anotherOwner.sendPendingRequest();
      } else {
        if (result instanceof List) {
          List routeResult2 = (List) result;
          // Only a non-empty list whose first element is a String is read; a later element that is
          // not a String throws ClassCastException.
          if (!routeResult2.isEmpty() && routeResult2.get(0) instanceof String) {
            if (routeResult2 != null) {
              Iterator iterator = routeResult2.iterator();

              while (iterator.hasNext()) {
                String deviceId = (String) iterator.next();

                  specificOwner.onDeviceDone(deviceId);
                }
            }
          }
        }

        anotherOwner.sendPendingRequest();
      }


  }
}
