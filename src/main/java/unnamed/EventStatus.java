package unnamed;

import androidx.lifecycle.MutableLiveData;

/** A live value of the setup view models: a MutableLiveData that may start with a value. */
public class EventStatus extends MutableLiveData {
    public EventStatus() {
        super();
    }

    public EventStatus(Object initial) {
        super(initial);
    }
}
