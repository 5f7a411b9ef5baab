package unnamed;

import java.util.Map;

/** DeviceStatusTracker that removes itself from its owner's pending requests when finished. */
final class ActiveTracker extends DeviceStatusTracker {
  /**
   * Initialized after the superclass constructor, so it holds the owner that was passed in.
   */
  final CastRouteManager owner2 = owner;
  public ActiveTracker(CastRouteManager owner, Map statusMap) {
    super(owner, statusMap);
  }

  @Override
  public final void onFinished() {
    owner2.pendingRequests.remove(this);
  }
}
