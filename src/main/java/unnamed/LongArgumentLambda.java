/*
 * Starts, or awaits through a callback, the DeviceManager operations that take one long id, with
 * the operation picked by kind. Each operation uses two kinds: 0 and 1 for disable, 3 and 2 for
 * enable, 5 and 4 for remove, 7 and 6 for test. Kind 8 only starts unregisterService. The id is
 * fixed at construction, so the same value reaches both the device-manager call and the callback
 * made for the continuation.
 */
package unnamed;

import com.google.android.libraries.nest.weavekit.DeviceManager;
import com.google.android.libraries.nest.weavekit.ktx.*;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * The halves of the suspending DeviceManager operations that take a network or service id: the
 * invokers start the operation for the id, the callback factories make the callback (which
 * also keeps the id) that resumes a continuation.
 */
public final class LongArgumentLambda implements Function1 {

    private final int kind;
    private final long argument;

    /**
     * Any int is accepted here; a kind outside 0 to 8 fails only when invoke runs.
     */
    public LongArgumentLambda(long argument, int kind) {
        this.argument = argument;
        this.kind = kind;
    }

    /**
     * The target's type depends on the kind. Callback kinds (0, 3, 5, 7) take a Continuation, and
     * invoker kinds take a DeviceManager; a mismatch fails with ClassCastException. Invokers
     * return Unit.INSTANCE, which a Kotlin function with a Unit result must return.
     */
    @Override
    public Object invoke(Object target) {
        switch (kind) {
            case 0:
                return new DeviceManagerExtensionsKt$awaitDisableNetwork$3$1((Continuation) target, argument);
            case 1:
                ((DeviceManager) target).disableNetwork(argument);
                return Unit.INSTANCE;
            case 2:
                ((DeviceManager) target).enableNetwork(argument);
                return Unit.INSTANCE;
            case 3:
                return new DeviceManagerExtensionsKt$awaitEnableNetwork$3$1((Continuation) target, argument);
            case 4:
                ((DeviceManager) target).removeNetwork(argument);
                return Unit.INSTANCE;
            case 5:
                return new DeviceManagerExtensionsKt$awaitRemoveNetwork$3$1((Continuation) target, argument);
            case 6:
                ((DeviceManager) target).testNetwork(argument);
                return Unit.INSTANCE;
            case 7:
                return new DeviceManagerExtensionsKt$awaitTestNetwork$3$1((Continuation) target, argument);
            // Only the start of unregisterService is here; its callback,
            // MoreOperationLambdas.unregisterServiceCallback, is built without the id.
            case 8:
                ((DeviceManager) target).unregisterService(argument);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}
