/*
 * On any result, clears the owner's in-flight flag and asks it to send its next pending request;
 * the result itself is ignored.
 */
package unnamed;

import com.google.android.gms.common.api.ResultCallback;

final class SessionStopCallback implements ResultCallback {

  final CastRouteManager owner;


  public SessionStopCallback(CastRouteManager owner) {
    this.owner = owner;
  }

  @Override
  public final void onResult(Object result) {
    CastRouteManager owner = this.owner;
    owner.playbackRequestInFlight = false;
    owner.sendPendingRequest();

  }
}
