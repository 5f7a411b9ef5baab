/*
 * Receives WeaveDeviceManager completion callbacks on whatever thread invokes them and re-delivers
 * each one on the thread of a given Looper. Every callback becomes a Message whose what code names
 * the event, with any result in obj (or arg1 plus obj for the hush result). A
 * CompletionMessageHandler built over the same DeviceCallbackForwarder decodes the message and
 * calls the matching method there. startOperation also records the pending operation on that
 * forwarder and, when a manager reference is present, restarts the manager's timeout watchdog.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.util.Pair;

import java.util.EnumSet;

import nl.Weave.DeviceManager.NetworkInfo;
import nl.Weave.DeviceManager.WeaveDeviceDescriptor;
import nl.Weave.DeviceManager.WeaveDeviceManager;
import nl.Weave.DeviceManager.WirelessRegulatoryConfig;

/** Posts WeaveDeviceManager completion callbacks as messages to a handler on the given looper. */
final class CompletionForwarder implements WeaveDeviceManager.CompletionHandler {
    /**
     * The callback that finally receives every forwarded event; startOperation also writes its
     * pendingOperation and reads its managerRef.
     */
    public final DeviceCallbackForwarder state;
    /**
     * Bound to the constructor's Looper, so handleMessage, and with it every delivered callback,
     * runs on that looper's thread in queue order.
     */
    private final Handler handler;

    @Override
    public final void onScanNetworksComplete(NetworkInfo[] wifiNetworks) {
        this.sendMessageWithObj(101, wifiNetworks);
    }

    @Override
    public final void onGetNetworksComplete(NetworkInfo[] wifiNetworks) {
        this.sendMessageWithObj(102, wifiNetworks);
    }

    @Override
    public final void onAddNetworkComplete(long networkId) {
        // The long is autoboxed to a Long in obj, and the receiving side unboxes it, so the value
        // arrives unchanged.
        this.sendMessageWithObj(104, networkId);
    }

    @Override
    public final void onArmFailSafeComplete() {
        this.sendMessageWhat(103);
    }

    @Override
    public final void onError(Throwable err) {
        // Errors travel through the same queue as results, so an error is delivered after any
        // result posted before it from the same thread.
        this.sendMessageWithObj(112, err);
    }

    @Override
    public final void onConnectDeviceComplete() {
        this.sendMessageWhat(100);
    }

    @Override
    public final void onRemotePassiveRendezvousComplete() {
        this.sendMessageWhat(134);
    }

    @Override
    public final void onNotifyWeaveConnectionClosed() {
        this.sendMessageWhat(133);
    }

    @Override
    public final void onUpdateNetworkComplete() {
        this.sendMessageWhat(105);
    }

    @Override
    public final void onRemoveNetworkComplete() {
        this.sendMessageWhat(106);
    }

    @Override
    public final void onEnableNetworkComplete() {
        this.sendMessageWhat(107);
    }

    @Override
    public final void onDisableNetworkComplete() {
        this.sendMessageWhat(108);
    }

    @Override
    public final void onTestNetworkConnectivityComplete() {
        this.sendMessageWhat(109);
    }

    @Override
    public final void onRendezvousDeviceComplete() {
        this.sendMessageWhat(114);
    }

    @Override
    public final void onPingComplete() {
        this.sendMessageWhat(113);
    }

    @Override
    public final void onGetRendezvousModeComplete(EnumSet mode) {
        this.sendMessageWithObj(110, mode);
    }

    @Override
    public final void onSetRendezvousModeComplete() {
        this.sendMessageWhat(111);
    }

    @Override
    public final void onRegisterServicePairAccountComplete() {
        this.sendMessageWhat(115);
    }

    @Override
    public final void onUnregisterServiceComplete() {
        this.sendMessageWhat(116);
    }

    @Override
    public final void onJoinExistingFabricComplete() {
        this.sendMessageWhat(120);
    }

    @Override
    public final void onDisarmFailSafeComplete() {
        this.sendMessageWhat(121);
    }

    @Override
    public final void onResetConfigComplete() {
        this.sendMessageWhat(122);
    }

    @Override
    public final void onEnableConnectionMonitorComplete() {
        this.sendMessageWhat(124);
    }

    @Override
    public final void onDisableConnectionMonitorComplete() {
        this.sendMessageWhat(125);
    }

    @Override
    public final void onGetLastNetworkProvisioningResultComplete() {
        this.sendMessageWhat(127);
    }

    @Override
    public final void onCreateFabricComplete() {
        this.sendMessageWhat(117);
    }

    @Override
    public final void onGetFabricConfigComplete(byte[] networkConfig) {
        this.sendMessageWithObj(119, networkConfig);
    }

    @Override
    public final void onLeaveFabricComplete() {
        this.sendMessageWhat(118);
    }

    @Override
    public final void onIdentifyDeviceComplete(WeaveDeviceDescriptor result) {
        this.sendMessageWithObj(123, result);
    }

    @Override
    public final void onReconnectDeviceComplete() {
        this.sendMessageWhat(126);
    }

    @Override
    public final void onConnectBleComplete() {
        this.sendMessageWhat(128);
    }

    @Override
    public final void onCloseBleComplete() {
        this.sendMessageWhat(132);
    }

    @Override
    public final void onHushComplete(byte flags, byte[] payload) {
        // flags travels in arg1 widened to int and is narrowed back to byte on delivery, so its
        // bits survive: for example (byte) 0x90 becomes the int -112 and returns as (byte) -112,
        // the same byte.
        this.handler.sendMessage(this.handler.obtainMessage(129, (int)flags, 0, payload));
    }

    @Override
    public final void onStartSystemTestComplete() {
        this.sendMessageWhat(130);
    }

    @Override
    public final void onStopSystemTestComplete() {
        this.sendMessageWhat(131);
    }

    @Override
    public final void onGetCameraAuthDataComplete(String username, String password) {
        // A Message holds a single obj, so the two strings are paired here and split apart again
        // by the handler.
        this.sendMessageWithObj(137, Pair.create(username, password));
    }

    @Override
    public final void onDeviceEnumerationResponse(WeaveDeviceDescriptor deviceDesc, String deviceAddr) {
        this.sendMessageWithObj(138, Pair.create(deviceDesc, deviceAddr));
    }

    @Override
    public final void onGetWirelessRegulatoryConfigComplete(WirelessRegulatoryConfig config) {
        this.sendMessageWithObj(139, config);
    }

    @Override
    public final void onSetWirelessRegulatoryConfigComplete() {
        this.sendMessageWhat(140);
    }

    @Override
    public final void onPairTokenComplete(byte[] pairingToken) {
        this.sendMessageWithObj(135, pairingToken);
    }

    @Override
    public final void onUnpairTokenComplete() {
        this.sendMessageWhat(136);
    }

    /**
     * For callbacks with no result only the what code is sent; obtainMessage takes a Message from
     * Android's pool with this handler as its target.
     */
    private final void sendMessageWhat(int what) {
        this.handler.sendMessage(this.handler.obtainMessage(what));
    }

    private final void sendMessageWithObj(int what, Object obj) {
        this.handler.sendMessage(this.handler.obtainMessage(what, obj));
    }

    /**
     * Marks operation as the forwarder's pending one and, when managerRef is set, rearms the
     * manager's watchdog. The operation goes through Checks.ensureNotNull before any state
     * changes.
     */
    public final void startOperation(DeviceOperation operation) {
        DeviceCallbackForwarder state = this.state;
        Checks.ensureNotNull(operation);
        operation.name();
        Checks.ensureNotNull(operation);
        state.pendingOperation = operation;
        ValueHolder timeoutHolder = state.managerRef;
        // removeCallbacksAndMessages(null) clears everything queued on the manager's mainHandler,
        // including a timeout posted for an earlier operation, before the new OperationTimeoutTask
        // is scheduled; with an operationTimeout of 0 the task fires 60000 ms later.
        if (timeoutHolder != null) {
            operation.name();
            ((DeviceManagerImpl) timeoutHolder.value).mainHandler.removeCallbacksAndMessages(null);
            DeviceManagerImpl watchdog = (DeviceManagerImpl) timeoutHolder.value;
            long timeoutMillis = watchdog.operationTimeout;
            // Fall back to one minute when no timeout is configured.
            if (timeoutMillis == 0L) {
                timeoutMillis = 60000L;
            }
            // The task receives the manager, the operation and the same delay it was scheduled
            // with.
            watchdog.mainHandler.postDelayed(new OperationTimeoutTask(watchdog, operation, timeoutMillis), timeoutMillis);
        }
    }

    /**
     * The handler is created over callback, so results posted here come back to the same object
     * exposed as state, on the given looper's thread.
     */
    public CompletionForwarder(DeviceCallbackForwarder callback, Looper looper) {
        Checks.ensureNotNull(callback);
        Checks.ensureSet(callback, "completionHandler");
        Checks.ensureNotNull(looper);
        this.handler = new CompletionMessageHandler(callback, looper);
        this.state = callback;
    }
}
