/*
 * Copies a map of device ids whose states must each be SELECTING or DESELECTING, then schedules a
 * timeout task. As each device reports through onDeviceDone, its state is passed to the owner's
 * updateSelection and dropped from the copy. Once the copy is empty, the timeout is cancelled and
 * the subclass's onFinished runs.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/** Tracks all the Cast devices issued requests and runs callback when all finish. */
public abstract class DeviceStatusTracker {
  public final CastRouteManager owner;
  public final Map statusMap;
  private final Runnable timeoutTask;





  public DeviceStatusTracker(CastRouteManager deviceManager, Map deviceStatusMap) {

    this.owner = deviceManager;
    // The entries are copied into a new map, so later changes to the caller's map do not reach the
    // tracker.
    statusMap = new HashMap<>();

    this.timeoutTask =
              (Runnable) new SwitchRunnable(this, 4);
    Set<Map.Entry> entries = deviceStatusMap.entrySet();
    boolean valid;

    for (Map.Entry entry : entries) {
      SelectionState value2 = (SelectionState)entry.getValue();
      if (value2 != SelectionState.DESELECTING && value2 != SelectionState.SELECTING) {
         valid = false;
      } else {
         valid = true;
      }

      NightModeSettings.check(
          valid,
          "RequestDeviceStatusTracker SelectionState must either be SELECTING orDESELECTING.");


      this.statusMap.put((String)entry.getKey(), value2);
    }

    Scheduler.schedule(this.timeoutTask, deviceManager.createdAtMillis);
  }






  /**
   * An empty map finishes only when this runs; construction alone never calls onFinished.
   */
  public final void finishIfDone() {
    if (statusMap.isEmpty()) {
     Scheduler.cancel(this.timeoutTask);
     onFinished();
    }
  }

  public final  void onDeviceDone(String deviceId) {
      SelectionState status2 = (SelectionState)statusMap.get(deviceId);
      statusMap.remove(deviceId);
      // An id not in the map skips updateSelection but still runs the completion check.
      if (status2 != null) {
        owner.updateSelection(deviceId, status2);
      }

      finishIfDone();


  }

  public abstract void onFinished();


}
