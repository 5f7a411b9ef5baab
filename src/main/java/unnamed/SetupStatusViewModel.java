/*
 * View model whose constructor creates two ValueHolder instances and a MutableLiveData starting at
 * TaskState.NOT_STARTED.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;

import androidx.lifecycle.ViewModel;

public final class SetupStatusViewModel extends ViewModel {
    public SetupStatusViewModel() {
        new ValueHolder();
        new ValueHolder();
        new MutableLiveData(TaskState.NOT_STARTED);
    }
}
