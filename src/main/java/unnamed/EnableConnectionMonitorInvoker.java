/*
 * A function object that fixes the connection monitor's interval and timeout at construction;
 * invoke casts its argument to a weave DeviceManager, passes both values to
 * enableConnectionMonitor and returns Unit.
 */
package unnamed;

import com.google.android.libraries.nest.weavekit.DeviceManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Starts awaitEnableConnectionMonitor's operation with its interval and timeout. */
public final class EnableConnectionMonitorInvoker implements Function1 {
    private final int interval;
    private final int timeout;

    public EnableConnectionMonitorInvoker(int interval, int timeout) {
        this.interval = interval;
        this.timeout = timeout;
    }

    @Override
    public Object invoke(Object deviceManager) {
        ((DeviceManager) deviceManager).enableConnectionMonitor(interval, timeout);
        return Unit.INSTANCE;
    }
}
