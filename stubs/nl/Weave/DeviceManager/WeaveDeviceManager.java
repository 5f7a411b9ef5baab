// Stand-in for the Weave native library (closed host code): only the members the app uses.
package nl.Weave.DeviceManager;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;

import java.util.EnumSet;

/**
 * The Weave device manager. Its operations run in the native Weave stack, which this host does
 * not have: every begin call reports an error to the completion handler, as the library does when
 * it cannot start an operation. The plain settings are kept.
 */
public class WeaveDeviceManager {
    private static volatile boolean loggingEnabled;

    /** Told the outcome of each begin call. */
    public interface CompletionHandler {        void onScanNetworksComplete(NetworkInfo[] wifiNetworks);
        void onGetNetworksComplete(NetworkInfo[] wifiNetworks);
        void onAddNetworkComplete(long networkId);
        void onArmFailSafeComplete();
        void onError(Throwable err);
        void onConnectDeviceComplete();
        void onRemotePassiveRendezvousComplete();
        void onNotifyWeaveConnectionClosed();
        void onUpdateNetworkComplete();
        void onRemoveNetworkComplete();
        void onEnableNetworkComplete();
        void onDisableNetworkComplete();
        void onTestNetworkConnectivityComplete();
        void onRendezvousDeviceComplete();
        void onPingComplete();
        void onGetRendezvousModeComplete(EnumSet<RendezvousMode> mode);
        void onSetRendezvousModeComplete();
        void onRegisterServicePairAccountComplete();
        void onUnregisterServiceComplete();
        void onUnpairTokenComplete();
        void onJoinExistingFabricComplete();
        void onDisarmFailSafeComplete();
        void onResetConfigComplete();
        void onEnableConnectionMonitorComplete();
        void onDisableConnectionMonitorComplete();
        void onGetLastNetworkProvisioningResultComplete();
        void onCreateFabricComplete();
        void onGetFabricConfigComplete(byte[] networkConfig);
        void onLeaveFabricComplete();
        void onIdentifyDeviceComplete(WeaveDeviceDescriptor result);
        void onReconnectDeviceComplete();
        void onConnectBleComplete();
        void onCloseBleComplete();
        void onHushComplete(byte flags, byte[] payload);
        void onStartSystemTestComplete();
        void onStopSystemTestComplete();
        void onGetCameraAuthDataComplete(String username, String password);
        void onDeviceEnumerationResponse(WeaveDeviceDescriptor deviceDesc, String deviceAddr);
        void onGetWirelessRegulatoryConfigComplete(WirelessRegulatoryConfig config);
        void onSetWirelessRegulatoryConfigComplete();
        void onPairTokenComplete(byte[] pairingToken);
    }

    private CompletionHandler completionHandler;
    private String rendezvousAddress;
    private boolean autoReconnect;
    private boolean rendezvousLinkLocal;
    private int connectTimeoutMs;

    public WeaveDeviceManager() {
    }

    public static boolean isValidPairingCode(String code) {
        return PairingCodeUtils.isValidPairingCode(code);
    }

    public static void setLoggingEnabled(boolean enabled) {
        loggingEnabled = enabled;
    }

    /** Reports that an operation cannot run on this host. */
    private void unavailable(String operation) {
        CompletionHandler handler = completionHandler;
        if (handler != null) {
            handler.onError(new IllegalStateException("Weave device manager is not available: " + operation));
        }
    }

    public void beginAddNetwork(NetworkInfo networkInfo) {
        unavailable("beginAddNetwork");
    }

    public int beginArmFailSafe(FailSafeArmMode mode) {
        unavailable("beginArmFailSafe");
        return 0;
    }

    public void beginConnectBle(BluetoothGatt bluetoothGatt, boolean autoClose) {
        unavailable("beginConnectBle");
    }

    public void beginConnectDevice(long deviceId, String deviceIPv4Address) {
        unavailable("beginConnectDevice");
    }

    public void beginCreateFabric() {
        unavailable("beginCreateFabric");
    }

    public void beginDisableConnectionMonitor() {
        unavailable("beginDisableConnectionMonitor");
    }

    public void beginDisableNetwork(long networkId) {
        unavailable("beginDisableNetwork");
    }

    public void beginDisarmFailSafe() {
        unavailable("beginDisarmFailSafe");
    }

    public void beginEnableConnectionMonitor(int interval, int timeout) {
        unavailable("beginEnableConnectionMonitor");
    }

    public void beginEnableNetwork(long networkId) {
        unavailable("beginEnableNetwork");
    }

    public void beginGetCameraAuthData(String nonce) {
        unavailable("beginGetCameraAuthData");
    }

    public void beginGetFabricConfig() {
        unavailable("beginGetFabricConfig");
    }

    public void beginGetLastNetworkProvisioningResult() {
        unavailable("beginGetLastNetworkProvisioningResult");
    }

    public void beginGetNetworks(GetNetworkFlags getNetworkFlags) {
        unavailable("beginGetNetworks");
    }

    public void beginGetRendezvousMode() {
        unavailable("beginGetRendezvousMode");
    }

    public void beginGetWirelessRegulatoryConfig() {
        unavailable("beginGetWirelessRegulatoryConfig");
    }

    public void beginHush(long proximityCode, long challenge, int keyId, byte[] key) {
        unavailable("beginHush");
    }

    public void beginIdentifyDevice() {
        unavailable("beginIdentifyDevice");
    }

    public void beginJoinExistingFabric(byte[] fabricConfig) {
        unavailable("beginJoinExistingFabric");
    }

    public void beginLeaveFabric() {
        unavailable("beginLeaveFabric");
    }

    public void beginPairToken(byte[] pairingToken) {
        unavailable("beginPairToken");
    }

    public void beginPing() {
        unavailable("beginPing");
    }

    public void beginReconnectDevice() {
        unavailable("beginReconnectDevice");
    }

    public void beginRegisterServicePairAccount(long servicePairId, String serviceConfig, byte[] accountId, String serviceId, String pairingToken) {
        unavailable("beginRegisterServicePairAccount");
    }

    public void beginRemotePassiveRendezvous(String pairingCode, int pairingCodeEncoding, int serviceProvisioningCode) {
        unavailable("beginRemotePassiveRendezvous");
    }

    public void beginRemoveNetwork(long networkId) {
        unavailable("beginRemoveNetwork");
    }

    public void beginRendezvousDevice(String pairingCode, IdentifyDeviceCriteria identifyDeviceCriteria) {
        unavailable("beginRendezvousDevice");
    }

    public void beginResetConfig(ResetFlags resetFlags) {
        unavailable("beginResetConfig");
    }

    public void beginScanNetworks(NetworkType networkType) {
        unavailable("beginScanNetworks");
    }

    public void beginSetRendezvousMode(int modeFlags) {
        unavailable("beginSetRendezvousMode");
    }

    public void beginSetWirelessRegulatoryConfig(WirelessRegulatoryConfig wirelessRegulatoryConfig) {
        unavailable("beginSetWirelessRegulatoryConfig");
    }

    public void beginStartSystemTest(long profileIds, long testProfileTags) {
        unavailable("beginStartSystemTest");
    }

    public void beginStopSystemTest() {
        unavailable("beginStopSystemTest");
    }

    public void beginTestNetworkConnectivity(long networkId) {
        unavailable("beginTestNetworkConnectivity");
    }

    public void beginUnpairToken() {
        unavailable("beginUnpairToken");
    }

    public void beginUnregisterService(long servicePairId) {
        unavailable("beginUnregisterService");
    }

    public void beginUpdateNetwork(NetworkInfo networkInfo) {
        unavailable("beginUpdateNetwork");
    }

    public void close() {
    }

    public WeaveDeviceDescriptor decodeDeviceDescriptor(byte[] encodedDescriptor) {
        return WeaveDeviceDescriptor.decode(encodedDescriptor);
    }

    public String deviceAddress() {
        return null;
    }

    public long deviceId() {
        return 0L;
    }

    public BluetoothGatt getBluetoothGatt() {
        return null;
    }

    public BluetoothGattCallback getCallback() {
        return null;
    }

    public CompletionHandler getCompletionHandler() {
        return completionHandler;
    }

    public long getDeviceMgrPtr() {
        return 0L;
    }

    public boolean isConnected() {
        return false;
    }

    public void setAutoReconnect(boolean autoReconnect) {
        this.autoReconnect = autoReconnect;
    }

    public void setCompletionHandler(WeaveDeviceManager.CompletionHandler completionHandler) {
        this.completionHandler = completionHandler;
    }

    public void setConnectTimeout(int timeoutMs) {
        this.connectTimeoutMs = timeoutMs;
    }

    public void setRendezvousAddress(String rendezvousAddress) {
        this.rendezvousAddress = rendezvousAddress;
    }

    public void setRendezvousLinkLocal(boolean rendezvousEnabled) {
        this.rendezvousLinkLocal = rendezvousEnabled;
    }

    public void startDeviceEnumeration(IdentifyDeviceCriteria identifyDeviceCriteria) {
        unavailable("startDeviceEnumeration");
    }

    public void stopDeviceEnumeration() {
    }

    public void beginArmFailSafe(FailSafeArmMode mode, int expirationTimeMs) {
        unavailable("beginArmFailSafe");
    }

    public void beginConnectBle(BluetoothGatt bluetoothGatt, boolean autoClose, String pairingCode) {
        unavailable("beginConnectBle");
    }

    public void beginConnectDevice(long deviceId, String deviceIPv4Address, String pairingCode) {
        unavailable("beginConnectDevice");
    }

    public void beginPing(int payloadSize) {
        unavailable("beginPing");
    }

    public void beginRemotePassiveRendezvous(String nameOfDeviceRendezvousingAtgiven, String pairingCode, int pairingCodeEncoding, int serviceProvisioningCode) {
        unavailable("beginRemotePassiveRendezvous");
    }

    public void beginRendezvousDevice(IdentifyDeviceCriteria identifyDeviceCriteria) {
        unavailable("beginRendezvousDevice");
    }

    public void beginSetRendezvousMode(EnumSet enumSet) {
        unavailable("beginSetRendezvousMode");
    }

    public void beginRemotePassiveRendezvous(byte[] accessToken, String pairingCode, int pairingCodeEncoding, int serviceProvisioningCode) {
        unavailable("beginRemotePassiveRendezvous");
    }

    public void beginConnectBle(BluetoothGatt bluetoothGatt, boolean autoClose, byte[] accessToken) {
        unavailable("beginConnectBle");
    }

    public void beginConnectDevice(long deviceId, String deviceIPv4Address, byte[] accessToken) {
        unavailable("beginConnectDevice");
    }

    public void beginRendezvousDevice(byte[] accessToken, IdentifyDeviceCriteria identifyDeviceCriteria) {
        unavailable("beginRendezvousDevice");
    }
}
