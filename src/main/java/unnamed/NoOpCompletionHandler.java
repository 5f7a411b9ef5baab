/*
 * Implements every WeaveDeviceManager.CompletionHandler callback with an empty body, so calling
 * any of them has no effect and keeps no state. It can be passed wherever a CompletionHandler is
 * required without any result, error or payload being observed. The methods keep no references to
 * their arguments, so the arrays and descriptors handed in are not retained.
 */
package unnamed;

import java.util.EnumSet;

import nl.Weave.DeviceManager.NetworkInfo;
import nl.Weave.DeviceManager.WeaveDeviceDescriptor;
import nl.Weave.DeviceManager.WeaveDeviceManager;
import nl.Weave.DeviceManager.WirelessRegulatoryConfig;

/** Completion handler that ignores every callback. */
final class NoOpCompletionHandler implements WeaveDeviceManager.CompletionHandler {
    /**
     * Stateless, with no fields, so one instance behaves the same as any other.
     */
    public NoOpCompletionHandler() {
    }

    @Override
    public final void onScanNetworksComplete(NetworkInfo[] wifiNetworks) {
    }

    @Override
    public final void onGetNetworksComplete(NetworkInfo[] wifiNetworks) {
    }

    @Override
    public final void onAddNetworkComplete(long networkId) {
    }

    @Override
    public final void onArmFailSafeComplete() {
    }

    /**
     * Errors are dropped here as well, so a caller using this handler gets no report of a failed
     * operation.
     */
    @Override
    public final void onError(Throwable err) {
    }

    @Override
    public final void onConnectDeviceComplete() {
    }

    @Override
    public final void onRemotePassiveRendezvousComplete() {
    }

    /**
     * Connection-closed notices are also ignored, so nothing here reacts to a closed Weave
     * connection.
     */
    @Override
    public final void onNotifyWeaveConnectionClosed() {
    }

    @Override
    public final void onUpdateNetworkComplete() {
    }

    @Override
    public final void onRemoveNetworkComplete() {
    }

    @Override
    public final void onEnableNetworkComplete() {
    }

    @Override
    public final void onDisableNetworkComplete() {
    }

    @Override
    public final void onTestNetworkConnectivityComplete() {
    }

    @Override
    public final void onRendezvousDeviceComplete() {
    }

    @Override
    public final void onPingComplete() {
    }

    /**
     * The reported rendezvous mode set is not read.
     */
    @Override
    public final void onGetRendezvousModeComplete(EnumSet mode) {
    }

    @Override
    public final void onSetRendezvousModeComplete() {
    }

    @Override
    public final void onRegisterServicePairAccountComplete() {
    }

    @Override
    public final void onUnregisterServiceComplete() {
    }

    @Override
    public final void onUnpairTokenComplete() {
    }

    @Override
    public final void onJoinExistingFabricComplete() {
    }

    @Override
    public final void onDisarmFailSafeComplete() {
    }

    @Override
    public final void onResetConfigComplete() {
    }

    @Override
    public final void onEnableConnectionMonitorComplete() {
    }

    @Override
    public final void onDisableConnectionMonitorComplete() {
    }

    @Override
    public final void onGetLastNetworkProvisioningResultComplete() {
    }

    @Override
    public final void onCreateFabricComplete() {
    }

    /**
     * The fabric configuration bytes are discarded unread.
     */
    @Override
    public final void onGetFabricConfigComplete(byte[] networkConfig) {
    }

    @Override
    public final void onLeaveFabricComplete() {
    }

    @Override
    public final void onIdentifyDeviceComplete(WeaveDeviceDescriptor result) {
    }

    @Override
    public final void onReconnectDeviceComplete() {
    }

    @Override
    public final void onConnectBleComplete() {
    }

    @Override
    public final void onCloseBleComplete() {
    }

    /**
     * Both the flags byte and the payload array are discarded unread.
     */
    @Override
    public final void onHushComplete(byte flags, byte[] payload) {
    }

    @Override
    public final void onStartSystemTestComplete() {
    }

    @Override
    public final void onStopSystemTestComplete() {
    }

    @Override
    public final void onGetCameraAuthDataComplete(String username, String password) {
    }

    /**
     * Each enumeration response is dropped along with its address string.
     */
    @Override
    public final void onDeviceEnumerationResponse(WeaveDeviceDescriptor deviceDesc, String deviceAddr) {
    }

    @Override
    public final void onGetWirelessRegulatoryConfigComplete(WirelessRegulatoryConfig config) {
    }

    @Override
    public final void onSetWirelessRegulatoryConfigComplete() {
    }

    /**
     * The pairing token bytes are ignored and not kept.
     */
    @Override
    public final void onPairTokenComplete(byte[] pairingToken) {
    }
}
