/*
 * Starts a DeviceManager operation with one argument object, with the operation picked by kind.
 * For the join-fabric operation it can also make the awaiting callback. The argument is stored
 * untyped and cast to the type each operation expects.
 */
package unnamed;

import com.google.android.libraries.nest.weavekit.DeviceManager;
import com.google.android.libraries.nest.weavekit.ktx.*;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * The halves of the suspending DeviceManager operations that take one argument object: the
 * invokers start the operation with it, the join-fabric callback factory keeps it too.
 */
public final class ObjectArgumentLambda implements Function1 {

    private final int kind;
    private final Object argument;

    /**
     * The argument is cast only in invoke, so a value of the wrong type for the kind fails there
     * with ClassCastException, not here.
     */
    public ObjectArgumentLambda(Object argument, int kind) {
        this.argument = argument;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object target) {
        // Kinds 0, 1 and 2 start the operations whose callbacks are OperationLambdas kinds 15, 16
        // and 11. Kinds 5, 6 and 7 pair with MoreOperationLambdas kinds 6, 12 and 10. Each invoker
        // returns Unit.INSTANCE.
        switch (kind) {
            case 0:
                ((DeviceManager) target).getCameraAuthData((String) argument);
                return Unit.INSTANCE;
            case 1:
                ((DeviceManager) target).addNetwork((com.google.android.libraries.nest.weavekit.NetworkConfiguration) argument);
                return Unit.INSTANCE;
            case 2:
                ((DeviceManager) target).getNetworks((DeviceManager.GetNetworksMode) argument);
                return Unit.INSTANCE;
            case 3:
                ((DeviceManager) target).joinFabric((byte[]) argument);
                return Unit.INSTANCE;
            case 4:
                return new DeviceManagerExtensionsKt$awaitJoinFabric$3$1((Continuation) target, (byte[]) argument);
            case 5:
                ((DeviceManager) target).registerServiceAndPairToAccount((com.google.android.libraries.nest.weavekit.AccountData) argument);
                return Unit.INSTANCE;
            case 6:
                ((DeviceManager) target).setRendezvousMode((java.util.Collection) argument);
                return Unit.INSTANCE;
            case 7:
                ((DeviceManager) target).setWirelessRegulatoryConfig((com.google.android.libraries.nest.weavekit.WirelessConfig) argument);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}
