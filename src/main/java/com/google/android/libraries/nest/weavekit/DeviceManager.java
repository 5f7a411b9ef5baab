/*
 * Declares the operations a client uses to drive a Weave device: connecting over Bluetooth or by
 * device ID, rendezvous and enumeration, network and fabric setup, service registration, token
 * pairing, failsafe and connection monitoring. Most operations return void and report their
 * outcome through the Callback set with setCallback, as paired on...Complete and on...Failure
 * methods. EventListener objects are added and removed separately, and openWdmClient returns a
 * WdmClient from the Weave data-management package.
 */
package com.google.android.libraries.nest.weavekit;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;

import java.util.Collection;
import java.util.EnumSet;
import java.util.List;
import java.util.Locale;

import nl.Weave.DataManagement.WdmClient;

import unnamed.DeviceOperation;

public interface DeviceManager {
    void addEventListener(EventListener eventListener);

    void addNetwork(NetworkConfiguration networkConfiguration);

    /**
     * Unlike most operations, this returns an int directly as well.
     */
    int armFailsafe();

    void close();

    /**
     * connect has two forms: over an already opened BluetoothGatt, or by DeviceId with an extra
     * text argument.
     */
    void connect(Auth auth, BluetoothGatt bluetoothGatt);

    void connect(Auth auth, DeviceId deviceId, String miscData);

    void createFabric();

    void createThreadNetwork();

    void disableConnectionMonitor();

    /**
     * The long network IDs taken here and by enableNetwork, removeNetwork and testNetwork have the
     * same type as the networkId that onAddNetworkComplete and onCreateThreadNetworkComplete
     * deliver.
     */
    void disableNetwork(long network);

    void disarmFailsafe();

    void enableConnectionMonitor(int pingsDown, int pingsUp);

    void enableNetwork(long network);

    void getFabricConfiguration();

    void getLastNetworkProvisioningResult();

    /**
     * GetNetworksMode chooses whether credentials are included; the list arrives in
     * onGetNetworksComplete.
     */
    void getNetworks(GetNetworksMode mode);

    void getWirelessRegulatoryConfig();

    void identify();

    boolean isConnected();

    void joinFabric(byte[] fabricSecret);

    void leaveFabric();

    WdmClient openWdmClient();

    void reconnect();

    /**
     * AccountData$Builder.build refuses to create an AccountData while any of its five fields is
     * unset.
     */
    void registerServiceAndPairToAccount(AccountData accountData);

    void remotePassiveRendezvous(Auth auth, DeviceId auditTarget, int holdInterval, int holdDuration);

    void removeEventListener(EventListener eventListener);

    void removeNetwork(long network);

    /**
     * rendezvous comes with and without an Auth; both forms take a DeviceFilter, whose Builder
     * defaults match any device.
     */
    void rendezvous(Auth auth, DeviceFilter deviceFilter);

    void rendezvous(DeviceFilter deviceFilter);

    void resetFabricConfig();

    void resumeFailsafe();

    void scanForWifiNetworks();

    void setCallback(Callback callback);

    void setOperationTimeout(long timeout);

    void setRendezvousAddress(String address);

    void setRendezvousMode(Collection<RendezvousFlag> modes);

    void setWirelessRegulatoryConfig(WirelessConfig configuration);

    void testNetwork(long network);

    void unpairToken();

    void unregisterService(long serviceId);

    /**
     * Results come through onDeviceEnumerationResponse, which gets a DeviceDescriptor and an
     * address string, rather than through a Complete and Failure pair.
     */
    void startDeviceEnumeration(DeviceFilter filter);

    void stopDeviceEnumeration();

    void pairToken(byte[] token);

    Callback getCallback();

    void getCameraAuthData(String camera);

    BluetoothGattCallback getWrappedBluetoothGattCallback(BluetoothGattCallback callback);

    /** Which networks getNetworks reports: with or without their credentials. */
    enum GetNetworksMode {
        NONE,
        INCLUDE_CREDENTIALS
    }

    /** The ways a device can be found for pairing, as setRendezvousMode takes them. */
    enum RendezvousFlag {
        ENABLE_SOFT_AP,
        ENABLE_THREAD_JOINING
    }

    /** Thrown when an operation got no answer within its time. */
    class OperationTimedOutException extends RuntimeException {

        /**
         * The message is formatted in the default locale with digit grouping, so an operation
         * whose name() is X, timed out after 30000 ms, reads "Operation X failed after 30,000 ms."
         * in an English locale. As a RuntimeException it needs no throws clause.
         */
        public OperationTimedOutException(DeviceOperation operation,
                                          long timeMillis) {
            super(String.format(Locale.getDefault(), "Operation %s failed after %,d ms.",
                    operation.name(), timeMillis));
        }
    }

    /**
     * Receives the outcome of every operation: on...Complete with its result, on...Failure with
     * its error. SimpleDeviceManagerCallback gives each an empty body.
     */
    interface Callback {
        void onAddNetworkComplete(long networkId);
        void onAddNetworkFailure(Throwable error);
        void onArmFailsafeComplete();
        void onArmFailsafeFailure(Throwable error);
        void onCloseBleComplete();
        void onCloseBleFailure(Throwable error);
        void onConnectBleComplete();
        void onConnectBleFailure(Throwable error);
        void onConnectDeviceComplete();
        void onConnectDeviceFailure(Throwable error);
        void onCreateFabricComplete();
        void onCreateFabricFailure(Throwable error);
        void onCreateThreadNetworkComplete(long networkId);
        void onCreateThreadNetworkFailure(Throwable error);
        void onDeviceEnumerationResponse(DeviceDescriptor deviceDescriptor, String deviceAddress);
        void onDisableConnectionMonitorComplete();
        void onDisableConnectionMonitorFailure(Throwable error);
        void onDisableNetworkComplete();
        void onDisableNetworkFailure(Throwable error);
        void onDisarmFailsafeComplete();
        void onDisarmFailsafeFailure(Throwable error);
        void onEnableConnectionMonitorComplete();
        void onEnableConnectionMonitorFailure(Throwable error);
        void onEnableNetworkComplete();
        void onEnableNetworkFailure(Throwable error);
        void onGetCameraAuthDataComplete(String macAddress, String authData);
        void onGetCameraAuthDataFailure(Throwable error);
        void onGetFabricConfigComplete(byte[] fabricConfig);
        void onGetFabricConfigFailure(Throwable error);
        void onGetLastNetworkProvisioningResultComplete();
        void onGetLastNetworkProvisioningResultFailure(Throwable error);
        void onGetNetworksComplete(List networks);
        void onGetNetworksFailure(Throwable error);
        void onGetRendezvousModeComplete(EnumSet modes);
        void onGetRendezvousModeFailure(Throwable error);
        void onGetWirelessRegulatoryConfigComplete(WirelessConfig config);
        void onGetWirelessRegulatoryConfigFailure(Throwable error);
        void onHushComplete(byte hushResult, byte[] data);
        void onHushFailure(Throwable error);
        void onIdentifyComplete(DeviceDescriptor deviceDescriptor);
        void onIdentifyFailure(Throwable error);
        void onJoinFabricComplete();
        void onJoinFabricFailure(Throwable error);
        void onLeaveFabricComplete();
        void onLeaveFabricFailure(Throwable error);
        /**
         * The only callback here with no Complete and Failure pair; it reports that the Weave
         * connection closed.
         */
        void onNotifyWeaveConnectionClosed();
        void onPairTokenComplete(byte[] tokenPairingBundle);
        void onPairTokenFailure(Throwable error);
        void onPingComplete();
        void onPingFailure(Throwable error);
        void onReconnectDeviceComplete();
        void onReconnectDeviceFailure(Throwable error);
        void onRegisterServicePairAccountComplete();
        void onRegisterServicePairAccountFailure(Throwable error);
        void onRemotePassiveRendezvousComplete();
        void onRemotePassiveRendezvousFailure(Throwable error);
        void onRemoveNetworkComplete();
        void onRemoveNetworkFailure(Throwable error);
        void onRendezvousComplete();
        void onRendezvousFailure(Throwable error);
        void onResetConfigComplete();
        void onResetConfigFailure(Throwable error);
        void onScanNetworksComplete(List networks);
        void onScanNetworksFailure(Throwable error);
        void onSetRendezvousModeComplete();
        void onSetRendezvousModeFailure(Throwable error);
        void onSetWirelessRegulatoryConfigComplete();
        void onSetWirelessRegulatoryConfigFailure(Throwable error);
        void onStartSystemTestComplete();
        void onStartSystemTestFailure(Throwable error);
        void onStopSystemTestComplete();
        void onStopSystemTestFailure(Throwable error);
        void onTestNetworkComplete();
        void onTestNetworkFailure(Throwable error);
        void onUnpairTokenComplete();
        void onUnpairTokenFailure(Throwable error);
        void onUnregisterServiceComplete();
        void onUnregisterServiceFailure(Throwable error);
        void onUpdateNetworkComplete();
        void onUpdateNetworkFailure(Throwable error);
    }
}
