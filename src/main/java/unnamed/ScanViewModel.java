package unnamed;

import androidx.lifecycle.MutableLiveData;

import androidx.lifecycle.ViewModel;

import java.util.Optional;

public final class ScanViewModel extends ViewModel {
    public final MutableLiveData scanActive = new MutableLiveData(Optional.empty());
    public final MutableLiveData scanActiveLive = new EventStatus(Optional.empty());

    public final void resetAfterDelay() {
        // Clears the live flag now and schedules follow-up work on the main thread one second
        // later.
        scanActiveLive.setValue(Optional.of(false));
        TaskRunnable task = new TaskRunnable(this, 18);
        Scheduler.postDelayed(task, 1000L);
    }
}
