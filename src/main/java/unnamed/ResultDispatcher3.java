/*
 * Observer that forwards each change it sees to Preconditions2.dispatch, together with the three
 * LiveData and the MutableLiveData it holds. The mode picks which argument slot carries the new
 * value and which integer goes with it.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

public final class ResultDispatcher3 implements Observer {

    private final int mode;
    final LiveData first;
    final LiveData second;
    final LiveData third;
    final MutableLiveData fourth;

    public ResultDispatcher3(LiveData supplier2, LiveData supplier22, LiveData supplier23, MutableLiveData provider4, int mode) {
        this.mode = mode;
        this.first = supplier2;
        this.second = supplier22;
        this.third = supplier23;
        this.fourth = provider4;
    }

    @Override
    public final void onChanged(Object obj) {
        // Mode 1 puts the value in the fifth argument with 192, mode 0 in the sixth with 160, and
        // any other mode in the seventh with 96. Case order in the switch does not change which
        // branch runs.
        switch (mode) {
            case 1:
                Preconditions2.dispatch(first, second, third, fourth, obj, null, null, 192);
                break;
            default:
                Preconditions2.dispatch(first, second, third, fourth, null, null, obj, 96);
                break;
            case 0:
                Preconditions2.dispatch(first, second, third, fourth, null, obj, null, 160);
        }
    }
}
