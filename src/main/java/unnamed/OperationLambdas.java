/*
 * Dispatches on kind to either start a DeviceManager operation or build its awaiting callback.
 * Callers take a matching invoker and callback pair, such as armFailsafeInvoker with
 * armFailsafeCallback: the callback is made for the suspended continuation, and the invoker starts
 * the call. Some operations appear here only as callbacks because their starts need an argument;
 * those starts are in ObjectArgumentLambda.
 */
package unnamed;

import com.google.android.libraries.nest.weavekit.DeviceManager;
import com.google.android.libraries.nest.weavekit.ktx.*;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * The argument-free halves of the suspending DeviceManager operations: each invoker starts one
 * operation on the DeviceManager it is given, and each callback factory makes, for the given
 * continuation, the device-manager callback that resumes it with the operation's result.
 */
public final class OperationLambdas implements Function1 {
    /**
     * Each constant fixes one kind and holds no per-call state, so one shared instance serves
     * every call.
     */
    public static final OperationLambdas connectBleCallback = new OperationLambdas(0);
    public static final OperationLambdas connectDeviceCallback = new OperationLambdas(1);
    public static final OperationLambdas identifyCallback = new OperationLambdas(2);
    public static final OperationLambdas armFailsafeInvoker = new OperationLambdas(3);
    public static final OperationLambdas armFailsafeCallback = new OperationLambdas(4);
    public static final OperationLambdas disarmFailsafeInvoker = new OperationLambdas(5);
    public static final OperationLambdas disarmFailsafeCallback = new OperationLambdas(6);
    public static final OperationLambdas getFabricConfigurationInvoker = new OperationLambdas(7);
    public static final OperationLambdas getFabricConfigurationCallback = new OperationLambdas(8);
    public static final OperationLambdas getLastNetworkProvisioningResultInvoker = new OperationLambdas(9);
    public static final OperationLambdas getLastNetworkProvisioningResultCallback = new OperationLambdas(10);
    public static final OperationLambdas getNetworksCallback = new OperationLambdas(11);
    public static final OperationLambdas getWirelessRegulatoryConfigInvoker = new OperationLambdas(12);
    public static final OperationLambdas getWirelessRegulatoryConfigCallback = new OperationLambdas(13);
    public static final OperationLambdas enableConnectionMonitorCallback = new OperationLambdas(14);
    public static final OperationLambdas getCameraAuthDataCallback = new OperationLambdas(15);
    public static final OperationLambdas addNetworkCallback = new OperationLambdas(16);
    public static final OperationLambdas createFabricCallback = new OperationLambdas(17);
    public static final OperationLambdas disableConnectionMonitorCallback = new OperationLambdas(18);
    public static final OperationLambdas createThreadNetworkCallback = new OperationLambdas(19);

    private final int kind;

    /**
     * Private, so only these twenty constants exist and kind always stays between 0 and 19.
     */
    private OperationLambdas(int kind) {
        this.kind = kind;
    }

    /**
     * The target is a Continuation for callback kinds and a DeviceManager for invoker kinds 3, 5,
     * 7, 9 and 12; a wrong type fails with ClassCastException. Invokers return Unit.INSTANCE, and
     * the operation's own result arrives later through the callback, not through this return
     * value.
     */
    @Override
    public Object invoke(Object target) {
        switch (kind) {
            case 0:
                // Kinds 0 and 1 build two different connect callbacks; neither starts the
                // connection.
                return new DeviceManagerExtensionsKt$awaitConnect$6$1((Continuation) target);
            case 1:
                return new DeviceManagerExtensionsKt$awaitConnect$3$1((Continuation) target);
            case 2:
                return new DeviceManagerExtensionsKt$awaitIdentify$3$1((Continuation) target);
            case 3:
                ((DeviceManager) target).armFailsafe();
                return Unit.INSTANCE;
            case 4:
                return new DeviceManagerExtensionsKt$awaitArmFailsafe$3$1((Continuation) target);
            case 5:
                ((DeviceManager) target).disarmFailsafe();
                return Unit.INSTANCE;
            case 6:
                return new DeviceManagerExtensionsKt$awaitDisarmFailsafe$3$1((Continuation) target);
            case 7:
                ((DeviceManager) target).getFabricConfiguration();
                return Unit.INSTANCE;
            case 8:
                return new DeviceManagerExtensionsKt$awaitGetFabricConfiguration$3$1((Continuation) target);
            case 9:
                ((DeviceManager) target).getLastNetworkProvisioningResult();
                return Unit.INSTANCE;
            case 10:
                return new DeviceManagerExtensionsKt$awaitGetLastNetworkProvisioningResult$3$1((Continuation) target);
            // The getNetworks start takes a mode and is ObjectArgumentLambda kind 2.
            case 11:
                return new DeviceManagerExtensionsKt$awaitGetNetworks$3$1((Continuation) target);
            case 12:
                ((DeviceManager) target).getWirelessRegulatoryConfig();
                return Unit.INSTANCE;
            case 13:
                return new DeviceManagerExtensionsKt$awaitGetWirelessRegulatoryConfig$3$1((Continuation) target);
            case 14:
                // Kinds 14 to 19 only make callbacks. Of their starts, getCameraAuthData and
                // addNetwork are ObjectArgumentLambda kinds 0 and 1; this class starts none of
                // them.
                return new DeviceManagerExtensionsKt$awaitEnableConnectionMonitor$3$1((Continuation) target);
            case 15:
                return new DeviceManagerExtensionsKt$awaitGetCameraAuthData$3$1((Continuation) target);
            case 16:
                return new DeviceManagerExtensionsKt$awaitAddNetwork$3$1((Continuation) target);
            case 17:
                return new DeviceManagerExtensionsKt$awaitCreateFabric$3$1((Continuation) target);
            case 18:
                return new DeviceManagerExtensionsKt$awaitDisableConnectionMonitor$3$1((Continuation) target);
            case 19:
                return new DeviceManagerExtensionsKt$awaitCreateThreadNetwork$3$1((Continuation) target);
            // Cannot be reached through the constants, since each one passes a kind from 0 to 19.
            default:
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}
