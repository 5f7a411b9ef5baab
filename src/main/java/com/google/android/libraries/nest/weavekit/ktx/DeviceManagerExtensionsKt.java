/*
 * Gives DeviceManager suspending versions of its callback-driven operations. Each await function
 * pairs an invoker, which starts the operation on the device manager, with a callback factory,
 * which builds the callback that resumes the caller, and hands both to awaitOperation.
 * awaitOperation runs them through AwaitOperationBlock inside coroutineScope, so the caller stays
 * suspended until that block and any coroutines it starts have finished. Every function follows
 * the compiled suspend form: a trailing Continuation and an Object return that is either the
 * result or the coroutine-suspended marker. enumerateDevicesFlow instead returns a buffered
 * callback flow of enumeration responses.
 */
package com.google.android.libraries.nest.weavekit.ktx;

import android.bluetooth.BluetoothGatt;

import com.google.android.libraries.nest.weavekit.AccountData;
import com.google.android.libraries.nest.weavekit.Auth;
import com.google.android.libraries.nest.weavekit.DeviceFilter;
import com.google.android.libraries.nest.weavekit.DeviceId;
import com.google.android.libraries.nest.weavekit.DeviceManager;
import com.google.android.libraries.nest.weavekit.NetworkConfiguration;
import com.google.android.libraries.nest.weavekit.WirelessConfig;

import java.util.Collection;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.flow.FlowKt;

import unnamed.AuthInvoker;
import unnamed.AwaitOperationBlock;
import unnamed.ConnectDeviceInvoker;
import unnamed.CreateFabricInvoker;
import unnamed.CreateThreadNetworkInvoker;
import unnamed.DisableConnectionMonitorInvoker;
import unnamed.EnableConnectionMonitorInvoker;
import unnamed.EnumerateDevicesBlock;
import unnamed.IdentifyInvoker;
import unnamed.LongArgumentLambda;
import unnamed.MoreOperationLambdas;
import unnamed.ObjectArgumentLambda;
import unnamed.OperationLambdas;
import unnamed.RemotePassiveRendezvousInvoker;
import unnamed.ResetFabricConfigInvoker;

/**
 * Holds no fields; every function is static and takes the DeviceManager as its first argument, in
 * the form Kotlin extension functions compile to.
 */
public final class DeviceManagerExtensionsKt {
    /**
     * Bluetooth variant: the auth and BluetoothGatt are captured in an AuthInvoker, paired with
     * connectBleCallback rather than the connectDeviceCallback used by the other overload.
     */
    public static final Object awaitConnect(DeviceManager deviceManager, Auth auth, BluetoothGatt bluetoothGatt, Continuation continuation) {
        return awaitOperation(deviceManager, new AuthInvoker(auth, bluetoothGatt, 1), OperationLambdas.connectBleCallback, continuation);
    }

    /**
     * Connects by DeviceId plus a string argument, all three captured together with the auth in a
     * ConnectDeviceInvoker.
     */
    public static final Object awaitConnect(DeviceManager deviceManager, Auth auth, DeviceId deviceId, String str, Continuation continuation) {
        return awaitOperation(deviceManager, new ConnectDeviceInvoker(auth, deviceId, str), OperationLambdas.connectDeviceCallback, continuation);
    }

    /**
     * The DeviceFilter travels with the auth in an AuthInvoker, the same invoker type the
     * Bluetooth connect uses, but with a different trailing argument and the rendezvous callback
     * factory.
     */
    public static final Object awaitRendezvous(DeviceManager deviceManager, Auth auth, DeviceFilter deviceFilter, Continuation continuation) {
        return awaitOperation(deviceManager, new AuthInvoker(auth, deviceFilter, 0), MoreOperationLambdas.rendezvousCallback, continuation);
    }

    /**
     * The two int arguments pass unchanged into the invoker; nothing here checks their ranges.
     */
    public static final Object awaitRemotePassiveRendezvous(DeviceManager deviceManager, Auth auth, DeviceId deviceId, int i, int i2, Continuation continuation) {
        return awaitOperation(deviceManager, new RemotePassiveRendezvousInvoker(auth, deviceId, i, i2), MoreOperationLambdas.remotePassiveRendezvousCallback, continuation);
    }

    /**
     * Takes a Continuation but does not suspend: it builds and returns the flow directly, and
     * because callbackFlow is cold the enumeration block runs only when the flow is collected.
     */
    public static final Object enumerateDevicesFlow(DeviceManager deviceManager, Continuation continuation) {
        EnumerateDevicesBlock block = new EnumerateDevicesBlock(deviceManager, null);
        // A callback flow with an unlimited buffer, so no response is dropped or waits.
        return FlowKt.buffer(FlowKt.callbackFlow(block), Channel.UNLIMITED, BufferOverflow.SUSPEND);
    }

    /**
     * Identification takes no arguments, so a shared singleton invoker is used.
     */
    public static final Object awaitIdentify(DeviceManager deviceManager, Continuation continuation) {
        return awaitOperation(deviceManager, IdentifyInvoker.INSTANCE, OperationLambdas.identifyCallback, continuation);
    }

    /**
     * Arm and disarm take no arguments, so fixed invoker and callback instances are reused on
     * every call.
     */
    public static final Object awaitArmFailsafe(DeviceManager deviceManager, Continuation continuation) {
        return awaitOperation(deviceManager, OperationLambdas.armFailsafeInvoker, OperationLambdas.armFailsafeCallback, continuation);
    }

    public static final Object awaitDisarmFailsafe(DeviceManager deviceManager, Continuation continuation) {
        return awaitOperation(deviceManager, OperationLambdas.disarmFailsafeInvoker, OperationLambdas.disarmFailsafeCallback, continuation);
    }

    /**
     * Uses its own invoker and callback pair from MoreOperationLambdas, separate from the
     * arm-failsafe pair above.
     */
    public static final Object awaitResumeFailsafe(DeviceManager deviceManager, Continuation continuation) {
        return awaitOperation(deviceManager, MoreOperationLambdas.resumeFailsafeInvoker, MoreOperationLambdas.resumeFailsafeCallback, continuation);
    }

    public static final Object awaitGetFabricConfiguration(DeviceManager deviceManager, Continuation continuation) {
        return awaitOperation(deviceManager, OperationLambdas.getFabricConfigurationInvoker, OperationLambdas.getFabricConfigurationCallback, continuation);
    }

    public static final Object awaitGetLastNetworkProvisioningResult(DeviceManager deviceManager, Continuation continuation) {
        return awaitOperation(deviceManager, OperationLambdas.getLastNetworkProvisioningResultInvoker, OperationLambdas.getLastNetworkProvisioningResultCallback, continuation);
    }

    /**
     * The mode is captured in the invoker only; the callback factory is a shared instance.
     */
    public static final Object awaitGetNetworks(DeviceManager deviceManager, DeviceManager.GetNetworksMode getNetworksMode, Continuation continuation) {
        return awaitOperation(deviceManager, new ObjectArgumentLambda(getNetworksMode, 2), OperationLambdas.getNetworksCallback, continuation);
    }

    public static final Object awaitGetWirelessRegulatoryConfig(DeviceManager deviceManager, Continuation continuation) {
        return awaitOperation(deviceManager, OperationLambdas.getWirelessRegulatoryConfigInvoker, OperationLambdas.getWirelessRegulatoryConfigCallback, continuation);
    }

    /**
     * Both ints go into the invoker unchanged.
     */
    public static final Object awaitEnableConnectionMonitor(DeviceManager deviceManager, int i, int i2, Continuation continuation) {
        return awaitOperation(deviceManager, new EnableConnectionMonitorInvoker(i, i2), OperationLambdas.enableConnectionMonitorCallback, continuation);
    }

    /**
     * The same byte array is captured by both the invoker and the callback factory, unlike most
     * operations here, whose callback factory takes no argument.
     */
    public static final Object awaitJoinFabric(DeviceManager deviceManager, byte[] bArr, Continuation continuation) {
        return awaitOperation(deviceManager, new ObjectArgumentLambda(bArr, 3), new ObjectArgumentLambda(bArr, 4), continuation);
    }

    public static final Object awaitLeaveFabric(DeviceManager deviceManager, Continuation continuation) {
        return awaitOperation(deviceManager, MoreOperationLambdas.leaveFabricInvoker, MoreOperationLambdas.leaveFabricCallback, continuation);
    }

    /**
     * The string goes only into the invoker; the callback factory is a shared instance.
     */
    public static final Object awaitGetCameraAuthData(DeviceManager deviceManager, String str, Continuation continuation) {
        return awaitOperation(deviceManager, new ObjectArgumentLambda(str, 0), OperationLambdas.getCameraAuthDataCallback, continuation);
    }

    /**
     * The AccountData is held by the invoker only.
     */
    public static final Object awaitRegisterServicePairAccount(DeviceManager deviceManager, AccountData accountData, Continuation continuation) {
        return awaitOperation(deviceManager, new ObjectArgumentLambda(accountData, 5), MoreOperationLambdas.registerServicePairAccountCallback, continuation);
    }

    /**
     * The service id is captured in the invoker; the callback factory takes nothing.
     */
    public static final Object awaitUnregisterService(DeviceManager deviceManager, long j, Continuation continuation) {
        return awaitOperation(deviceManager, new LongArgumentLambda(j, 8), MoreOperationLambdas.unregisterServiceCallback, continuation);
    }

    public static final Object awaitScanForWifiNetworks(DeviceManager deviceManager, Continuation continuation) {
        return awaitOperation(deviceManager, MoreOperationLambdas.scanForWifiNetworksInvoker, MoreOperationLambdas.scanForWifiNetworksCallback, continuation);
    }

    /**
     * The NetworkConfiguration is captured in the invoker; the callback factory is shared.
     */
    public static final Object awaitAddNetwork(DeviceManager deviceManager, NetworkConfiguration networkConfiguration, Continuation continuation) {
        return awaitOperation(deviceManager, new ObjectArgumentLambda(networkConfiguration, 1), OperationLambdas.addNetworkCallback, continuation);
    }

    /**
     * j is captured by both the invoker and the callback factory; the disable, test and remove
     * network functions below follow the same pattern, each with its own pair of lambda instances.
     */
    public static final Object awaitEnableNetwork(DeviceManager deviceManager, long j, Continuation continuation) {
        return awaitOperation(deviceManager, new LongArgumentLambda(j, 2), new LongArgumentLambda(j, 3), continuation);
    }

    public static final Object awaitDisableNetwork(DeviceManager deviceManager, long j, Continuation continuation) {
        return awaitOperation(deviceManager, new LongArgumentLambda(j, 1), new LongArgumentLambda(j, 0), continuation);
    }

    public static final Object awaitTestNetwork(DeviceManager deviceManager, long j, Continuation continuation) {
        return awaitOperation(deviceManager, new LongArgumentLambda(j, 6), new LongArgumentLambda(j, 7), continuation);
    }

    public static final Object awaitRemoveNetwork(DeviceManager deviceManager, long j, Continuation continuation) {
        return awaitOperation(deviceManager, new LongArgumentLambda(j, 4), new LongArgumentLambda(j, 5), continuation);
    }

    /**
     * The WirelessConfig is held by the invoker only.
     */
    public static final Object awaitSetWirelessRegulatoryConfig(DeviceManager deviceManager, WirelessConfig wirelessConfig, Continuation continuation) {
        return awaitOperation(deviceManager, new ObjectArgumentLambda(wirelessConfig, 7), MoreOperationLambdas.setWirelessRegulatoryConfigCallback, continuation);
    }

    /**
     * Another singleton invoker; the reset callback factory comes from MoreOperationLambdas.
     */
    public static final Object awaitResetFabricConfig(DeviceManager deviceManager, Continuation continuation) {
        return awaitOperation(deviceManager, ResetFabricConfigInvoker.INSTANCE, MoreOperationLambdas.resetFabricConfigCallback, continuation);
    }

    // invoker starts the operation on the device manager; callbackFactory builds the callback that resumes the continuation
    private static final Object awaitOperation(DeviceManager deviceManager, Function1 invoker, Function1 callbackFactory, Continuation continuation) {
        // AwaitOperationBlock takes callbackFactory before invoker, the reverse of this method's
        // parameter order. Both are Function1, so swapping them still compiles.
        return CoroutineScopeKt.coroutineScope(new AwaitOperationBlock(deviceManager, callbackFactory, invoker, null), continuation);
    }

    // Public bridge to awaitOperation.
    public static final Object access$invokeSuspending(DeviceManager deviceManager, Function1 invoker, Function1 callbackFactory, Continuation continuation) {
        // Passes its arguments straight through in the same order, so callers get exactly the
        // behaviour of awaitOperation.
        return awaitOperation(deviceManager, invoker, callbackFactory, continuation);
    }

    /**
     * The Collection is captured in the invoker as is; an empty collection is passed on without a
     * check here.
     */
    public static final Object awaitSetRendezvousMode(DeviceManager deviceManager, Collection collection, Continuation continuation) {
        return awaitOperation(deviceManager, new ObjectArgumentLambda(collection, 6), MoreOperationLambdas.setRendezvousModeCallback, continuation);
    }

    /**
     * Fabric creation, like disabling the connection monitor and creating a Thread network below,
     * takes no arguments and uses a singleton invoker.
     */
    public static final Object awaitCreateFabric(DeviceManager deviceManager, Continuation continuation) {
        return awaitOperation(deviceManager, CreateFabricInvoker.INSTANCE, OperationLambdas.createFabricCallback, continuation);
    }

    public static final Object awaitDisableConnectionMonitor(DeviceManager deviceManager, Continuation continuation) {
        return awaitOperation(deviceManager, DisableConnectionMonitorInvoker.INSTANCE, OperationLambdas.disableConnectionMonitorCallback, continuation);
    }

    public static final Object awaitCreateThreadNetwork(DeviceManager deviceManager, Continuation continuation) {
        return awaitOperation(deviceManager, CreateThreadNetworkInvoker.INSTANCE, OperationLambdas.createThreadNetworkCallback, continuation);
    }
}
