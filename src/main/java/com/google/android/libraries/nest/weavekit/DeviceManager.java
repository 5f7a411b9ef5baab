package com.google.android.libraries.nest.weavekit;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;

import java.util.Collection;

import nl.Weave.DataManagement.WdmClient;

/**
 * Operations on one Weave device. Every method returns void except isConnected, armFailsafe,
 * openWdmClient, getCallback and getWrappedBluetoothGattCallback.
 */
public interface DeviceManager {
    void addEventListener(EventListener eventListener);

    void addNetwork(NetworkConfiguration networkConfiguration);

    int armFailsafe();

    void close();

    void connect(Auth auth, BluetoothGatt bluetoothGatt);

    /**
     * Alternative to the Bluetooth overload: connects by DeviceId, with an extra string argument.
     */
    void connect(Auth auth, DeviceId deviceId, String miscData);

    void createFabric();

    void createThreadNetwork();

    void disableConnectionMonitor();

    void disableNetwork(long network);

    void disarmFailsafe();

    void enableConnectionMonitor(int pingsDown, int pingsUp);

    void enableNetwork(long network);

    void getFabricConfiguration();

    void getLastNetworkProvisioningResult();

    void getNetworks(DeviceManager$GetNetworksMode mode);

    void getWirelessRegulatoryConfig();

    void identify();

    boolean isConnected();

    void joinFabric(byte[] fabricSecret);

    void leaveFabric();

    WdmClient openWdmClient();

    void reconnect();

    void registerServiceAndPairToAccount(AccountData accountData);

    void remotePassiveRendezvous(Auth auth, DeviceId auditTarget, int holdInterval, int holdDuration);

    void removeEventListener(EventListener eventListener);

    void removeNetwork(long network);

    void rendezvous(Auth auth, DeviceFilter deviceFilter);

    void rendezvous(DeviceFilter deviceFilter);

    void resetFabricConfig();

    void resumeFailsafe();

    void scanForWifiNetworks();

    void setCallback(DeviceManager$Callback callback);

    void setOperationTimeout(long timeout);

    void setRendezvousAddress(String address);

    /**
     * Takes a raw Collection, so element types are not checked at compile time.
     */
    void setRendezvousMode(Collection modes);

    void setWirelessRegulatoryConfig(WirelessConfig configuration);

    void testNetwork(long network);

    void unpairToken();

    void unregisterService(long serviceId);

    void startDeviceEnumeration(DeviceFilter filter);

    void stopDeviceEnumeration();

    void pairToken(byte[] token);

    DeviceManager$Callback getCallback();

    void getCameraAuthData(String camera);

    BluetoothGattCallback getWrappedBluetoothGattCallback(BluetoothGattCallback callback);
}
