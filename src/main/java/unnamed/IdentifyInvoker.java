/*
 * A stateless Kotlin function object: given a DeviceManager, it calls identify on it and returns
 * Unit, so the one shared INSTANCE serves every call.
 */
package unnamed;

import com.google.android.libraries.nest.weavekit.DeviceManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Starts awaitIdentify's operation: asks the connected device to identify itself. */
public final class IdentifyInvoker implements Function1 {
    public static final IdentifyInvoker INSTANCE = new IdentifyInvoker();

    private IdentifyInvoker() {
    }

    @Override
    public Object invoke(Object deviceManager) {
        ((DeviceManager) deviceManager).identify();
        return Unit.INSTANCE;
    }
}
