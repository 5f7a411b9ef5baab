package unnamed;

import androidx.lifecycle.MutableLiveData;

import androidx.lifecycle.ViewModel;

import java.util.Optional;

public final class ScanViewModel extends ViewModel {
    public final MutableLiveData scanActive = new MutableLiveData(Optional.empty());
    public final MutableLiveData scanActiveLive = new EventStatus(Optional.empty());

    public final void resetAfterDelay() {
        // Sets the live flag to false now and resets it to empty on the main thread one second
        // later.
        scanActiveLive.setValue(Optional.of(false));
        // One second later the flag holds no value again.
        Runnable task = () -> scanActiveLive.setValue(Optional.empty());
        Scheduler.postDelayed(task, 1000L);
    }
}
