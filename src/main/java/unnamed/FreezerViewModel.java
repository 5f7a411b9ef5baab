/*
 * Holds a FreezerState in LiveData, starting at UNKNOWN; unfreeze() moves it to UNFREEZED and
 * notifies observers.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

import androidx.lifecycle.MutableLiveData;

/**
 * ViewModel for FreezerState
 */
public final class FreezerViewModel extends ViewModel {

    public final MutableLiveData<FreezerState> state = new MutableLiveData<>(FreezerState.UNKNOWN);

    public final void unfreeze() {
        state.setValue(FreezerState.UNFREEZED);
    }
}
