package unnamed;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A value that is handed out once: after an observer has seen a set value, it is not delivered
 * again (a new observer or a re-start does not replay it).
 */
public final class LiveEvent extends MutableLiveData {
    private final AtomicBoolean pending = new AtomicBoolean(false);

    public LiveEvent() {
    }

    @Override
    public void observe(LifecycleOwner owner, Observer observer) {
        super.observe(owner, value -> {
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(value);
            }
        });
    }

    @Override
    public void setValue(Object value) {
        pending.set(true);
        super.setValue(value);
    }
}
