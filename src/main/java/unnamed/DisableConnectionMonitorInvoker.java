/*
 * A stateless function object, shared as INSTANCE: invoke casts its argument to a weave
 * DeviceManager, calls disableConnectionMonitor on it and returns Unit, since the call has no
 * value of its own.
 */
package unnamed;

import com.google.android.libraries.nest.weavekit.DeviceManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Starts awaitDisableConnectionMonitor's operation. */
public final class DisableConnectionMonitorInvoker implements Function1 {
    public static final DisableConnectionMonitorInvoker INSTANCE = new DisableConnectionMonitorInvoker();

    private DisableConnectionMonitorInvoker() {
    }

    @Override
    public Object invoke(Object deviceManager) {
        ((DeviceManager) deviceManager).disableConnectionMonitor();
        return Unit.INSTANCE;
    }
}
