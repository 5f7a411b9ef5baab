package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The state of a device-settings flow: its devices, its session, and the actions taken on the
 * devices in the session. dispatch queues an action of the current session (a null action, for a
 * device that is gone, is dropped); flushPending hands the queued ones on as done.
 */
public final class SetupFlowPresenter {
    public final FlowDevices devices = new FlowDevices();
    public final State state = new State();
    private final List<DeviceSettingsAction> pending = new ArrayList<>();
    public final List<DeviceSettingsAction> done = new ArrayList<>();

    /** The flow's session: actions of another session are not taken. */
    public static final class State {
        public String sessionId = java.util.UUID.randomUUID().toString();
    }

    public final SetupFlowPresenter getDispatcher() {
        return this;
    }

    public final synchronized void dispatch(String sessionId, DeviceSettingsAction action) {
        if (action != null && sessionId != null && sessionId.equals(state.sessionId)) {
            pending.add(action);
        }
    }

    public final synchronized void flushPending() {
        done.addAll(pending);
        pending.clear();
    }
}
