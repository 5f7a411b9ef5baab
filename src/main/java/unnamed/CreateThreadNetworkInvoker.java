/*
 * Stateless function that, given a device manager, asks it to create a Thread network and returns
 * Unit, so one shared instance serves all callers.
 */
package unnamed;

import com.google.android.libraries.nest.weavekit.DeviceManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Starts awaitCreateThreadNetwork's operation: the device creates a Thread network. */
public final class CreateThreadNetworkInvoker implements Function1 {
    public static final CreateThreadNetworkInvoker INSTANCE = new CreateThreadNetworkInvoker();

    private CreateThreadNetworkInvoker() {
    }

    @Override
    public Object invoke(Object deviceManager) {
        ((DeviceManager) deviceManager).createThreadNetwork();
        return Unit.INSTANCE;
    }
}
