package unnamed;

import java.util.Optional;

public final class ScanViewModel extends BaseViewModel {
    public final DeviceStatus2 scanActive = new DeviceStatus2(Optional.empty());
    public final DeviceStatus2 scanActiveLive = new EventStatus(Optional.empty());

    public final void resetAfterDelay() {
        // Clears the live flag now and schedules follow-up work on the main thread one second
        // later.
        scanActiveLive.setValue(Optional.of(false));
        TaskRunnable task = new TaskRunnable(this, 18);
        MainThread.postDelayed(task, 1000L);
    }
}
