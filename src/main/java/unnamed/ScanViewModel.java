package unnamed;

import androidx.lifecycle.MutableLiveData;

import androidx.lifecycle.ViewModel;

import java.util.Optional;

public final class ScanViewModel extends ViewModel {
    public final MutableLiveData scanActive = new MutableLiveData(Optional.empty());
    public final MutableLiveData scanActiveLive = new EventStatus(Optional.empty());

    public final void resetAfterDelay() {
        // Sets the live flag to false now and to true on the main thread one second later: the
        // rescan page has then stayed its minimum time and may move on.
        scanActiveLive.setValue(Optional.of(false));
        Runnable task = () -> scanActiveLive.setValue(Optional.of(true));
        Scheduler.postDelayed(task, 1000L);
    }
}
