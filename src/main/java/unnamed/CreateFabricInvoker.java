/*
 * Stateless function that, given a device manager, asks it to create a fabric and returns Kotlin's
 * Unit; one shared instance serves every call.
 */
package unnamed;

import com.google.android.libraries.nest.weavekit.DeviceManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Starts awaitCreateFabric's operation: the device creates a new fabric. */
public final class CreateFabricInvoker implements Function1 {
    public static final CreateFabricInvoker INSTANCE = new CreateFabricInvoker();

    private CreateFabricInvoker() {
    }

    @Override
    public Object invoke(Object deviceManager) {
        ((DeviceManager) deviceManager).createFabric();
        return Unit.INSTANCE;
    }
}
