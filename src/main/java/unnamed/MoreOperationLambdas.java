/*
 * Starts, or makes the awaiting callback for, more DeviceManager operations that take no argument,
 * with the operation picked by kind. Invoker kinds call the DeviceManager they are given. Callback
 * kinds wrap the given continuation in the callback that resumes it. Several operations appear
 * here only as callbacks, because their starts take an argument and are built by
 * ObjectArgumentLambda or LongArgumentLambda.
 */
package unnamed;

import com.google.android.libraries.nest.weavekit.DeviceManager;
import com.google.android.libraries.nest.weavekit.ktx.*;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * More argument-free halves of the suspending DeviceManager operations (see OperationLambdas):
 * invokers start an operation, callback factories make the callback that resumes a continuation.
 * The resume-failsafe callback reports under Operation.ARM_FAILSAFE.
 */
public final class MoreOperationLambdas implements Function1 {
    /**
     * Each constant holds only its kind and no per-call state, so one shared instance serves every
     * call.
     */
    public static final MoreOperationLambdas rendezvousCallback = new MoreOperationLambdas(0);
    public static final MoreOperationLambdas remotePassiveRendezvousCallback = new MoreOperationLambdas(1);
    public static final MoreOperationLambdas resumeFailsafeInvoker = new MoreOperationLambdas(2);
    public static final MoreOperationLambdas resumeFailsafeCallback = new MoreOperationLambdas(3);
    public static final MoreOperationLambdas leaveFabricInvoker = new MoreOperationLambdas(4);
    public static final MoreOperationLambdas leaveFabricCallback = new MoreOperationLambdas(5);
    public static final MoreOperationLambdas registerServicePairAccountCallback = new MoreOperationLambdas(6);
    public static final MoreOperationLambdas unregisterServiceCallback = new MoreOperationLambdas(7);
    public static final MoreOperationLambdas scanForWifiNetworksInvoker = new MoreOperationLambdas(8);
    public static final MoreOperationLambdas scanForWifiNetworksCallback = new MoreOperationLambdas(9);
    public static final MoreOperationLambdas setWirelessRegulatoryConfigCallback = new MoreOperationLambdas(10);
    public static final MoreOperationLambdas resetFabricConfigCallback = new MoreOperationLambdas(11);
    public static final MoreOperationLambdas setRendezvousModeCallback = new MoreOperationLambdas(12);

    /**
     * Set per constant; because the constructor is private, it always stays between 0 and 12.
     */
    private final int kind;

    private MoreOperationLambdas(int kind) {
        this.kind = kind;
    }

    /**
     * Callback kinds take a Continuation and return the new callback. Invoker kinds 2, 4 and 8
     * take a DeviceManager, start the call and return Unit.INSTANCE. Passing the other type fails
     * with ClassCastException.
     */
    @Override
    public Object invoke(Object target) {
        switch (kind) {
            case 0:
                // Rendezvous kinds 0 and 1 only make callbacks; nothing in this class starts those
                // operations.
                return new DeviceManagerExtensionsKt$awaitRendezvous$3$1((Continuation) target);
            case 1:
                return new DeviceManagerExtensionsKt$awaitRemotePassiveRendezvous$3$1((Continuation) target);
            case 2:
                ((DeviceManager) target).resumeFailsafe();
                return Unit.INSTANCE;
            case 3:
                return new DeviceManagerExtensionsKt$awaitResumeFailsafe$3$1((Continuation) target);
            case 4:
                ((DeviceManager) target).leaveFabric();
                return Unit.INSTANCE;
            case 5:
                return new DeviceManagerExtensionsKt$awaitLeaveFabric$3$1((Continuation) target);
            case 6:
                return new DeviceManagerExtensionsKt$awaitRegisterServicePairAccount$3$1((Continuation) target);
            // The unregisterService start takes an id and is LongArgumentLambda kind 8.
            case 7:
                return new DeviceManagerExtensionsKt$awaitUnregisterService$3$1((Continuation) target);
            case 8:
                ((DeviceManager) target).scanForWifiNetworks();
                return Unit.INSTANCE;
            case 9:
                return new DeviceManagerExtensionsKt$awaitScanForWifiNetworks$3$1((Continuation) target);
            // The starts for kinds 6, 10 and 12 need an argument; they are ObjectArgumentLambda
            // kinds 5, 7 and 6.
            case 10:
                return new DeviceManagerExtensionsKt$awaitSetWirelessRegulatoryConfig$3$1((Continuation) target);
            case 11:
                return new DeviceManagerExtensionsKt$awaitResetFabricConfig$3$1((Continuation) target);
            case 12:
                return new DeviceManagerExtensionsKt$awaitSetRendezvousMode$3$1((Continuation) target);
            // Cannot be reached through the constants, since each one passes a kind from 0 to 12.
            default:
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}
