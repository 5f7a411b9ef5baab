/*
 * Turns the Messages posted by CompletionForwarder back into WeaveDeviceManager completion
 * callbacks, running them on the thread of the Looper given at construction. Each what code from
 * 100 to 140 selects one callback. Result values are cast from obj (and arg1 for the hush result)
 * to the types the sender put there, and two-value results are unpacked from an android.util.Pair.
 * Any other code throws, so sender and receiver codes must be kept in step.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Pair;

import java.util.EnumSet;
import java.util.Locale;

import nl.Weave.DeviceManager.NetworkInfo;
import nl.Weave.DeviceManager.WeaveDeviceDescriptor;
import nl.Weave.DeviceManager.WeaveDeviceManager;
import nl.Weave.DeviceManager.WirelessRegulatoryConfig;

/**
 * A wrapper class for WeaveDeviceManager completion callbacks that communicates callbacks back to
 * the thread of this Handler's looper.
 */
final class CompletionMessageHandler extends Handler {
    /**
     * Message codes that must equal the literal numbers CompletionForwarder sends for the same
     * event; each value must stay unique, or callbacks are routed to the wrong method or reach the
     * default branch.
     */
    private static final int RESULT_CONNECT_DEVICE = 100;
    private static final int RESULT_ADD_NETWORK = 104;
    private static final int RESULT_UPDATE_NETWORK = 105;
    private static final int RESULT_REMOVE_NETWORK = 106;
    private static final int RESULT_ENABLE_NETWORK = 107;
    private static final int RESULT_DISABLE_NETWORK = 108;
    private static final int RESULT_TEST_NETWORK_CONNECTIVITY = 109;
    private static final int RESULT_GET_RENDEZVOUS_MODE = 110;
    private static final int RESULT_SET_RENDEZVOUS_MODE = 111;
    private static final int RESULT_ERROR = 112;
    private static final int RESULT_PING = 113;
    /**
     * Listed out of numeric order, but 101 to 103 fill the gap between 100 and 104, so the codes
     * form the unbroken range 100 to 140.
     */
    private static final int RESULT_SCAN_NETWORKS = 101;
    private static final int RESULT_GET_NETWORKS = 102;
    private static final int RESULT_ARM_FAILSAFE = 103;
    private static final int RESULT_RENDEZVOUS_DEVICE = 114;
    private static final int RESULT_REGISTER_SERVICE_PAIR_ACCOUNT = 115;
    private static final int RESULT_UNREGISTER_SERVICE = 116;
    private static final int RESULT_CREATE_FABRIC = 117;
    private static final int RESULT_LEAVE_FABRIC = 118;
    private static final int RESULT_GET_FABRIC_CONFIG = 119;
    private static final int RESULT_JOIN_EXISTING_FABRIC = 120;
    private static final int RESULT_DISARM_FAILSAFE = 121;
    private static final int RESULT_RESET_CONFIG = 122;
    private static final int RESULT_IDENTIFY_DEVICE = 123;
    private static final int RESULT_ENABLE_CONNECTION_MONITOR = 124;
    private static final int RESULT_DISABLE_CONNECTION_MONITOR = 125;
    private static final int RESULT_RECONNECT_DEVICE = 126;
    private static final int RESULT_GET_LAST_NETWORK_PROVISIONING_RESULT = 127;
    private static final int RESULT_CONNECT_BLE = 128;
    private static final int RESULT_HUSH = 129;
    private static final int RESULT_START_SYSTEM_TEST = 130;
    private static final int RESULT_STOP_SYSTEM_TEST = 131;
    private static final int RESULT_CLOSE_BLE = 132;
    /**
     * Sent by onNotifyWeaveConnectionClosed and delivered back to that same method.
     */
    private static final int RESULT_NOTIFY_BLE_CONNECTION_CLOSED = 133;
    private static final int RESULT_REMOTE_PASSIVE_RENDEZVOUS_DEVICE = 134;
    private static final int RESULT_PAIR_TOKEN = 135;
    private static final int RESULT_UNPAIR_TOKEN = 136;
    private static final int RESULT_GET_CAMERA_AUTH_DATA = 137;
    private static final int RESULT_ENUMERATE_DEVICES = 138;
    private static final int RESULT_GET_WIRELESS_REGULATORY_CONFIG = 139;
    private static final int RESULT_SET_WIRELESS_REGULATORY_CONFIG = 140;

    /**
     * Receives every decoded callback; when built by CompletionForwarder it is the
     * DeviceCallbackForwarder passed there.
     */
    private final WeaveDeviceManager.CompletionHandler completionHandler;

    /**
     * super(looper) binds the message queue to that looper, so handleMessage runs on its thread
     * whichever thread posted the message.
     */
    public CompletionMessageHandler(WeaveDeviceManager.CompletionHandler completionHandler, Looper looper) {
        super(looper);
        this.completionHandler = completionHandler;
    }

    @Override
    public final void handleMessage(Message msg) {
        // Each case calls exactly one callback and returns, so no case falls through into the
        // next.
        switch (msg.what) {
            case RESULT_CONNECT_DEVICE: this.completionHandler.onConnectDeviceComplete(); return;
            case RESULT_SCAN_NETWORKS: this.completionHandler.onScanNetworksComplete((NetworkInfo[]) msg.obj); return;
            case RESULT_GET_NETWORKS: this.completionHandler.onGetNetworksComplete((NetworkInfo[]) msg.obj); return;
            case RESULT_ARM_FAILSAFE: this.completionHandler.onArmFailSafeComplete(); return;
            // obj holds the autoboxed Long from the sender; casting Object to long unboxes it,
            // which would throw NullPointerException if obj were null.
            case RESULT_ADD_NETWORK: this.completionHandler.onAddNetworkComplete((long) msg.obj); return;
            case RESULT_UPDATE_NETWORK: this.completionHandler.onUpdateNetworkComplete(); return;
            case RESULT_REMOVE_NETWORK: this.completionHandler.onRemoveNetworkComplete(); return;
            case RESULT_ENABLE_NETWORK: this.completionHandler.onEnableNetworkComplete(); return;
            case RESULT_DISABLE_NETWORK: this.completionHandler.onDisableNetworkComplete(); return;
            case RESULT_TEST_NETWORK_CONNECTIVITY: this.completionHandler.onTestNetworkConnectivityComplete(); return;
            // A raw EnumSet cast, so its elements are passed on unchecked.
            case RESULT_GET_RENDEZVOUS_MODE: this.completionHandler.onGetRendezvousModeComplete((EnumSet) msg.obj); return;
            case RESULT_SET_RENDEZVOUS_MODE: this.completionHandler.onSetRendezvousModeComplete(); return;
            // The Throwable is handed over, not thrown, so an error reaches the callback like any
            // other result.
            case RESULT_ERROR: this.completionHandler.onError((Throwable) msg.obj); return;
            case RESULT_PING: this.completionHandler.onPingComplete(); return;
            case RESULT_RENDEZVOUS_DEVICE: this.completionHandler.onRendezvousDeviceComplete(); return;
            case RESULT_REGISTER_SERVICE_PAIR_ACCOUNT: this.completionHandler.onRegisterServicePairAccountComplete(); return;
            case RESULT_UNREGISTER_SERVICE: this.completionHandler.onUnregisterServiceComplete(); return;
            case RESULT_CREATE_FABRIC: this.completionHandler.onCreateFabricComplete(); return;
            case RESULT_LEAVE_FABRIC: this.completionHandler.onLeaveFabricComplete(); return;
            case RESULT_GET_FABRIC_CONFIG: this.completionHandler.onGetFabricConfigComplete((byte[]) msg.obj); return;
            case RESULT_JOIN_EXISTING_FABRIC: this.completionHandler.onJoinExistingFabricComplete(); return;
            case RESULT_DISARM_FAILSAFE: this.completionHandler.onDisarmFailSafeComplete(); return;
            case RESULT_RESET_CONFIG: this.completionHandler.onResetConfigComplete(); return;
            case RESULT_IDENTIFY_DEVICE: this.completionHandler.onIdentifyDeviceComplete((WeaveDeviceDescriptor) msg.obj); return;
            case RESULT_ENABLE_CONNECTION_MONITOR: this.completionHandler.onEnableConnectionMonitorComplete(); return;
            case RESULT_DISABLE_CONNECTION_MONITOR: this.completionHandler.onDisableConnectionMonitorComplete(); return;
            case RESULT_RECONNECT_DEVICE: this.completionHandler.onReconnectDeviceComplete(); return;
            case RESULT_GET_LAST_NETWORK_PROVISIONING_RESULT: this.completionHandler.onGetLastNetworkProvisioningResultComplete(); return;
            case RESULT_CONNECT_BLE: this.completionHandler.onConnectBleComplete(); return;
            // arg1 holds the flags byte sign-extended to int; narrowing restores the original
            // byte, so -112 (0x90) stays -112.
            case RESULT_HUSH: this.completionHandler.onHushComplete((byte) msg.arg1, (byte[]) msg.obj); return;
            case RESULT_START_SYSTEM_TEST: this.completionHandler.onStartSystemTestComplete(); return;
            case RESULT_STOP_SYSTEM_TEST: this.completionHandler.onStopSystemTestComplete(); return;
            case RESULT_CLOSE_BLE: this.completionHandler.onCloseBleComplete(); return;
            case RESULT_NOTIFY_BLE_CONNECTION_CLOSED: this.completionHandler.onNotifyWeaveConnectionClosed(); return;
            case RESULT_REMOTE_PASSIVE_RENDEZVOUS_DEVICE: this.completionHandler.onRemotePassiveRendezvousComplete(); return;
            case RESULT_PAIR_TOKEN: this.completionHandler.onPairTokenComplete((byte[]) msg.obj); return;
            case RESULT_UNPAIR_TOKEN: this.completionHandler.onUnpairTokenComplete(); return;
            // The sender packs username and password into one Pair because a Message carries a
            // single obj; first and second restore the argument order.
            case RESULT_GET_CAMERA_AUTH_DATA: {
                Pair<String, String> authData = (Pair<String, String>) msg.obj;
                this.completionHandler.onGetCameraAuthDataComplete(authData.first, authData.second);
                return;
            }
            case RESULT_ENUMERATE_DEVICES: {
                // Same unpacking as above: first is the descriptor, second the device address
                // string.
                Pair<WeaveDeviceDescriptor, String> discResult = (Pair<WeaveDeviceDescriptor, String>) msg.obj;
                this.completionHandler.onDeviceEnumerationResponse(discResult.first, discResult.second);
                return;
            }
            case RESULT_GET_WIRELESS_REGULATORY_CONFIG: this.completionHandler.onGetWirelessRegulatoryConfigComplete((WirelessRegulatoryConfig) msg.obj); return;
            case RESULT_SET_WIRELESS_REGULATORY_CONFIG: this.completionHandler.onSetWirelessRegulatoryConfigComplete(); return;
            // A what code outside 100 to 140 means sender and table disagree; the exception is
            // thrown on the looper's thread, not where the message was posted. Locale.getDefault
            // only affects how the number is formatted.
            default: throw new IllegalStateException(String.format(Locale.getDefault(), "Unhandled message: %d", msg.what));
        }
    }
}
