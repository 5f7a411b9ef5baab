// Stand-in for the Weave native library (closed host code): only the members the app uses.
package nl.Weave.DeviceManager;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;

import java.util.EnumSet;

import unnamed.WeaveDeviceStandIn;

/**
 * The Weave device manager. A connect or rendezvous reaches a device near the phone (a
 * WeaveDeviceStandIn); each begin call then goes to that device, and its answer, or its refusal as
 * onError, comes back through the completion handler. Without a connected device a begin call
 * fails with onError; a device that does not answer leaves the call without completion.
 */
public class WeaveDeviceManager {
    /**
     * The flag is only stored and nothing in this stub reads it, whereas the native library uses
     * it to switch its own logging on or off.
     */
    private static volatile boolean loggingEnabled;

    /** Told the outcome of each begin call. */
    public interface CompletionHandler {
        void onScanNetworksComplete(NetworkInfo[] wifiNetworks);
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
    private WeaveDeviceStandIn device;
    private WeaveDeviceStandIn lastDevice;

    /** A request to the connected device, which answers through the completion handler. */
    private interface Request {
        void send(WeaveDeviceStandIn device, CompletionHandler handler);
    }

    /** Finds the device to connect to and authenticates to it. */
    private interface Finder {
        WeaveDeviceStandIn find();
    }

    public WeaveDeviceManager() {
    }

    public static boolean isValidPairingCode(String code) {
        return PairingCodeUtils.isValidPairingCode(code);
    }

    public static void setLoggingEnabled(boolean enabled) {
        loggingEnabled = enabled;
    }

    /** Sends the request to the connected device; a request it refuses comes back as onError. */
    private void send(Request request) {
        CompletionHandler handler = completionHandler;
        WeaveDeviceStandIn target = device;
        if (handler == null) {
            return;
        }
        if (target == null) {
            handler.onError(new IllegalStateException("Not connected to a device"));
            return;
        }
        if (!target.isAnswering()) {
            return;
        }
        try {
            request.send(target, handler);
        } catch (RuntimeException e) {
            handler.onError(e);
        }
    }

    /** Finds the device, authenticates and keeps it as the connected device, then tells done. */
    private void connect(Finder finder, Request done) {
        CompletionHandler handler = completionHandler;
        try {
            WeaveDeviceStandIn found = finder.find();
            if (!found.isAnswering()) {
                return;
            }
            device = found;
            lastDevice = found;
            if (handler != null) {
                done.send(found, handler);
            }
        } catch (RuntimeException e) {
            if (handler != null) {
                handler.onError(e);
            }
        }
    }

    /** The device, once it takes the pairing code or, when one is given, the access token. */
    private static WeaveDeviceStandIn authenticated(WeaveDeviceStandIn found, String pairingCode, byte[] accessToken) {
        if (accessToken != null) {
            found.authenticate(accessToken);
        } else {
            found.authenticate(pairingCode);
        }
        return found;
    }

    /** The device at the address ("::": any) that joins a passive rendezvous with the code or token. */
    private static WeaveDeviceStandIn passiveRendezvous(String pairingCode, byte[] accessToken, String address) {
        IdentifyDeviceCriteria any = new IdentifyDeviceCriteria();
        any.TargetDeviceId = -1;
        any.TargetVendorId = -1;
        any.TargetProductId = -1;
        any.TargetFabricId = -1;
        for (WeaveDeviceStandIn candidate : WeaveDeviceStandIn.matching(any, true)) {
            if ("::".equals(address) || address == null || address.equals(candidate.linkLocalAddress())) {
                return authenticated(candidate, pairingCode, accessToken);
            }
        }
        throw new IllegalStateException("No device joined the rendezvous at " + address);
    }

    /** The first device in rendezvous mode the criteria match, authenticated with the code. */
    private static WeaveDeviceStandIn rendezvousWith(IdentifyDeviceCriteria criteria, String pairingCode, byte[] accessToken) {
        for (WeaveDeviceStandIn candidate : WeaveDeviceStandIn.matching(criteria, true)) {
            try {
                return authenticated(candidate, pairingCode, accessToken);
            } catch (SecurityException e) {
                // not this one: it does not take the code
            }
        }
        throw new IllegalStateException("No device in rendezvous mode matched");
    }

    public void beginAddNetwork(NetworkInfo networkInfo) {
        send((d, h) -> h.onAddNetworkComplete(d.addNetwork(networkInfo)));
    }

    /** Returns the token of the armed fail-safe; a resume names it again. */
    public int beginArmFailSafe(FailSafeArmMode mode) {
        int[] token = new int[1];
        send((d, h) -> {
            token[0] = d.armFailsafe();
            h.onArmFailSafeComplete();
        });
        return token[0];
    }

    public void beginConnectBle(BluetoothGatt bluetoothGatt, boolean autoClose) {
        connect(() -> WeaveDeviceStandIn.overBle(bluetoothGatt.getDevice().getAddress()), (d, h) -> h.onConnectBleComplete());
    }

    public void beginConnectDevice(long deviceId, String deviceIPv4Address) {
        connect(() -> WeaveDeviceStandIn.at(deviceId, deviceIPv4Address), (d, h) -> h.onConnectDeviceComplete());
    }

    public void beginCreateFabric() {
        send((d, h) -> {
            d.createFabric();
            h.onCreateFabricComplete();
        });
    }

    public void beginDisableConnectionMonitor() {
        send((d, h) -> {
            d.setConnectionMonitor(false);
            h.onDisableConnectionMonitorComplete();
        });
    }

    public void beginDisableNetwork(long networkId) {
        send((d, h) -> {
            d.enableNetwork(networkId, false);
            h.onDisableNetworkComplete();
        });
    }

    public void beginDisarmFailSafe() {
        send((d, h) -> {
            d.disarmFailsafe();
            h.onDisarmFailSafeComplete();
        });
    }

    /**
     * The interval and timeout are ignored here, while the library passes them to the device to
     * set how often, and for how long, the connection is probed.
     */
    public void beginEnableConnectionMonitor(int interval, int timeout) {
        send((d, h) -> {
            d.setConnectionMonitor(true);
            h.onEnableConnectionMonitorComplete();
        });
    }

    public void beginEnableNetwork(long networkId) {
        send((d, h) -> {
            d.enableNetwork(networkId, true);
            h.onEnableNetworkComplete();
        });
    }

    public void beginGetCameraAuthData(String nonce) {
        send((d, h) -> {
            String[] data = d.cameraAuthData(nonce);
            h.onGetCameraAuthDataComplete(data[0], data[1]);
        });
    }

    public void beginGetFabricConfig() {
        send((d, h) -> h.onGetFabricConfigComplete(d.fabricConfig()));
    }

    public void beginGetLastNetworkProvisioningResult() {
        send((d, h) -> {
            d.lastProvisioningResult();
            h.onGetLastNetworkProvisioningResultComplete();
        });
    }

    public void beginGetNetworks(GetNetworkFlags getNetworkFlags) {
        send((d, h) -> h.onGetNetworksComplete(d.networks(getNetworkFlags == GetNetworkFlags.IncludeCredentials)));
    }

    public void beginGetRendezvousMode() {
        send((d, h) -> h.onGetRendezvousModeComplete(d.rendezvousMode()));
    }

    public void beginGetWirelessRegulatoryConfig() {
        send((d, h) -> h.onGetWirelessRegulatoryConfigComplete(d.regulatoryConfig()));
    }

    public void beginHush(long proximityCode, long challenge, int keyId, byte[] key) {
        send((d, h) -> d.hush());
    }

    public void beginIdentifyDevice() {
        send((d, h) -> h.onIdentifyDeviceComplete(d.describe()));
    }

    public void beginJoinExistingFabric(byte[] fabricConfig) {
        send((d, h) -> {
            d.joinFabric(fabricConfig);
            h.onJoinExistingFabricComplete();
        });
    }

    public void beginLeaveFabric() {
        send((d, h) -> {
            d.leaveFabric();
            h.onLeaveFabricComplete();
        });
    }

    public void beginPairToken(byte[] pairingToken) {
        send((d, h) -> h.onPairTokenComplete(d.pairToken(pairingToken)));
    }

    public void beginPing() {
        send((d, h) -> h.onPingComplete());
    }

    public void beginReconnectDevice() {
        connect(() -> {
            if (lastDevice == null) {
                throw new IllegalStateException("No device to reconnect to");
            }
            return lastDevice;
        }, (d, h) -> h.onReconnectDeviceComplete());
    }

    public void beginRegisterServicePairAccount(long serviceId, String accountId, byte[] serviceConfig, String pairingToken, String pairingInitData) {
        send((d, h) -> {
            d.registerService(serviceId);
            h.onRegisterServicePairAccountComplete();
        });
    }

    public void beginRemotePassiveRendezvous(String pairingCode, int pairingCodeEncoding, int serviceProvisioningCode) {
        connect(() -> passiveRendezvous(pairingCode, null, rendezvousAddress), (d, h) -> h.onRemotePassiveRendezvousComplete());
    }

    public void beginRemoveNetwork(long networkId) {
        send((d, h) -> {
            d.removeNetwork(networkId);
            h.onRemoveNetworkComplete();
        });
    }

    public void beginRendezvousDevice(String pairingCode, IdentifyDeviceCriteria identifyDeviceCriteria) {
        connect(() -> rendezvousWith(identifyDeviceCriteria, pairingCode, null), (d, h) -> h.onRendezvousDeviceComplete());
    }

    public void beginResetConfig(ResetFlags resetFlags) {
        send((d, h) -> {
            d.resetFabricConfig();
            h.onResetConfigComplete();
        });
    }

    public void beginScanNetworks(NetworkType networkType) {
        send((d, h) -> h.onScanNetworksComplete(d.scan(networkType)));
    }

    public void beginSetRendezvousMode(int modeFlags) {
        EnumSet<RendezvousMode> modes = EnumSet.noneOf(RendezvousMode.class);
        if ((modeFlags & 1) != 0) {
            modes.add(RendezvousMode.EnableWiFiRendezvousNetwork);
        }
        if ((modeFlags & 2) != 0) {
            modes.add(RendezvousMode.EnableThreadRendezvous);
        }
        beginSetRendezvousMode(modes);
    }

    public void beginSetWirelessRegulatoryConfig(WirelessRegulatoryConfig wirelessRegulatoryConfig) {
        send((d, h) -> {
            d.setRegulatoryConfig(wirelessRegulatoryConfig);
            h.onSetWirelessRegulatoryConfigComplete();
        });
    }

    public void beginStartSystemTest(long profileIds, long testProfileTags) {
        send((d, h) -> {
            d.setSystemTest(true);
            h.onStartSystemTestComplete();
        });
    }

    public void beginStopSystemTest() {
        send((d, h) -> {
            d.setSystemTest(false);
            h.onStopSystemTestComplete();
        });
    }

    public void beginTestNetworkConnectivity(long networkId) {
        send((d, h) -> {
            d.testNetwork(networkId);
            h.onTestNetworkConnectivityComplete();
        });
    }

    public void beginUnpairToken() {
        send((d, h) -> {
            d.unpairToken();
            h.onUnpairTokenComplete();
        });
    }

    public void beginUnregisterService(long servicePairId) {
        send((d, h) -> {
            d.unregisterService(servicePairId);
            h.onUnregisterServiceComplete();
        });
    }

    public void beginUpdateNetwork(NetworkInfo networkInfo) {
        send((d, h) -> {
            d.updateNetwork(networkInfo);
            h.onUpdateNetworkComplete();
        });
    }

    /** Ends the connection; the device keeps its state. */
    public void close() {
        device = null;
    }

    public WeaveDeviceDescriptor decodeDeviceDescriptor(byte[] encodedDescriptor) {
        return WeaveDeviceDescriptor.decode(encodedDescriptor);
    }

    public String deviceAddress() {
        WeaveDeviceStandIn target = device;
        return target == null ? null : target.address;
    }

    public long deviceId() {
        WeaveDeviceStandIn target = device;
        return target == null ? 0L : target.deviceId;
    }

    /**
     * Always null in this stub, whereas the library gives back the BluetoothGatt that
     * beginConnectBle was handed.
     */
    public BluetoothGatt getBluetoothGatt() {
        return null;
    }

    /**
     * Always null here, whereas the library returns the callback it installs on that GATT
     * connection to carry Weave over BLE.
     */
    public BluetoothGattCallback getCallback() {
        return null;
    }

    public CompletionHandler getCompletionHandler() {
        return completionHandler;
    }

    /**
     * Zero, as no native device manager object exists in this stub, whereas the library returns
     * the pointer to its native counterpart.
     */
    public long getDeviceMgrPtr() {
        return 0L;
    }

    public boolean isConnected() {
        return device != null;
    }

    public void setAutoReconnect(boolean autoReconnect) {
        this.autoReconnect = autoReconnect;
    }

    public void setCompletionHandler(WeaveDeviceManager.CompletionHandler completionHandler) {
        this.completionHandler = completionHandler;
    }

    /**
     * The timeout is kept but never applied, since a connect here finds the device at once or
     * fails at once, whereas the library gives up after this many milliseconds.
     */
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
        CompletionHandler handler = completionHandler;
        for (WeaveDeviceStandIn found : WeaveDeviceStandIn.matching(identifyDeviceCriteria, false)) {
            if (handler != null && found.isAnswering()) {
                handler.onDeviceEnumerationResponse(found.describe(), found.address);
            }
        }
    }

    /**
     * Empty, because startDeviceEnumeration here reports every match before it returns, so there
     * is nothing left to stop, unlike the library, whose enumeration keeps running until this
     * call.
     */
    public void stopDeviceEnumeration() {
    }

    public void beginArmFailSafe(FailSafeArmMode mode, int failSafeToken) {
        send((d, h) -> {
            d.resumeFailsafe(failSafeToken);
            h.onArmFailSafeComplete();
        });
    }

    public void beginConnectBle(BluetoothGatt bluetoothGatt, boolean autoClose, String pairingCode) {
        connect(() -> authenticated(WeaveDeviceStandIn.overBle(bluetoothGatt.getDevice().getAddress()), pairingCode, null), (d, h) -> h.onConnectBleComplete());
    }

    public void beginConnectDevice(long deviceId, String deviceIPv4Address, String pairingCode) {
        connect(() -> authenticated(WeaveDeviceStandIn.at(deviceId, deviceIPv4Address), pairingCode, null), (d, h) -> h.onConnectDeviceComplete());
    }

    /**
     * payloadSize is ignored here, whereas the library sends an echo payload of that size and
     * checks it on the reply.
     */
    public void beginPing(int payloadSize) {
        send((d, h) -> h.onPingComplete());
    }

    public void beginRemotePassiveRendezvous(String pairingCode, String rendezvousAddress, int rendezvousTimeout, int inactivityTimeout) {
        connect(() -> passiveRendezvous(pairingCode, null, rendezvousAddress), (d, h) -> h.onRemotePassiveRendezvousComplete());
    }

    public void beginRendezvousDevice(IdentifyDeviceCriteria identifyDeviceCriteria) {
        connect(() -> rendezvousWith(identifyDeviceCriteria, null, null), (d, h) -> h.onRendezvousDeviceComplete());
    }

    public void beginSetRendezvousMode(EnumSet enumSet) {
        send((d, h) -> {
            d.setRendezvousMode(enumSet);
            h.onSetRendezvousModeComplete();
        });
    }

    public void beginRemotePassiveRendezvous(byte[] accessToken, String rendezvousAddress, int rendezvousTimeout, int inactivityTimeout) {
        connect(() -> passiveRendezvous(null, accessToken, rendezvousAddress), (d, h) -> h.onRemotePassiveRendezvousComplete());
    }

    public void beginConnectBle(BluetoothGatt bluetoothGatt, boolean autoClose, byte[] accessToken) {
        connect(() -> authenticated(WeaveDeviceStandIn.overBle(bluetoothGatt.getDevice().getAddress()), null, accessToken), (d, h) -> h.onConnectBleComplete());
    }

    public void beginConnectDevice(long deviceId, String deviceIPv4Address, byte[] accessToken) {
        connect(() -> authenticated(WeaveDeviceStandIn.at(deviceId, deviceIPv4Address), null, accessToken), (d, h) -> h.onConnectDeviceComplete());
    }

    public void beginRendezvousDevice(byte[] accessToken, IdentifyDeviceCriteria identifyDeviceCriteria) {
        connect(() -> rendezvousWith(identifyDeviceCriteria, null, accessToken), (d, h) -> h.onRendezvousDeviceComplete());
    }
}
