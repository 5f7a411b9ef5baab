/*
 * A Function1 with no state that calls resetFabricConfig on the DeviceManager it receives and
 * returns Unit. Having no fields, it is shared through INSTANCE.
 */
package unnamed;

import com.google.android.libraries.nest.weavekit.DeviceManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Starts awaitResetFabricConfig's operation: the device drops its fabric configuration. */
public final class ResetFabricConfigInvoker implements Function1 {
    public static final ResetFabricConfigInvoker INSTANCE = new ResetFabricConfigInvoker();

    private ResetFabricConfigInvoker() {
    }

    @Override
    public Object invoke(Object deviceManager) {
        ((DeviceManager) deviceManager).resetFabricConfig();
        return Unit.INSTANCE;
    }
}
