/*
 * Declares one hook per device-manager request, each taking that request's arguments, plus hooks
 * for closing, descriptor decoding, connection settings and stopping enumeration, on top of the
 * completion callbacks inherited from CompletionHandler. An implementer must supply every method,
 * including each overload, since none has a default body. The overloads separate requests that
 * carry no credential, a pairing-code string or an access-token byte array.
 */
package com.google.android.libraries.nest.weavekit;

import android.bluetooth.BluetoothGatt;

import java.util.EnumSet;

import nl.Weave.DeviceManager.FailSafeArmMode;
import nl.Weave.DeviceManager.GetNetworkFlags;
import nl.Weave.DeviceManager.IdentifyDeviceCriteria;
import nl.Weave.DeviceManager.NetworkInfo;
import nl.Weave.DeviceManager.NetworkType;
import nl.Weave.DeviceManager.ResetFlags;
import nl.Weave.DeviceManager.WeaveDeviceManager.CompletionHandler;
import nl.Weave.DeviceManager.WirelessRegulatoryConfig;

public interface EventListener extends CompletionHandler {
   void onBeginAddNetwork(NetworkInfo networkInfo);

   void onBeginArmFailSafe(FailSafeArmMode armMode);

   /**
    * Differs from the overload above only by the extra int failSafeToken.
    */
   void onBeginArmFailSafe(FailSafeArmMode armMode, int failSafeToken);

   void onBeginConnectBle(BluetoothGatt gatt, boolean autoClose);

   /**
    * The pairing-code form; the next overload carries the credential as a byte-array token
    * instead.
    */
   void onBeginConnectBle(BluetoothGatt gatt, boolean autoClose, String pairingCode);

   void onBeginConnectBle(BluetoothGatt gatt, boolean autoClose, byte[] accessToken);

   void onBeginConnectDevice(long deviceId, String ipAddress);

   /**
    * Credential variants of the device connection hook, split the same way as the BLE overloads
    * above.
    */
   void onBeginConnectDevice(long deviceId, String ipAddress, String pairingCode);

   void onBeginConnectDevice(long deviceId, String ipAddress, byte[] accessToken);

   void onBeginCreateFabric();

   void onBeginDisableConnectionMonitor();

   void onBeginDisableNetwork(long networkId);

   void onBeginDisarmFailSafe();

   void onBeginEnableConnectionMonitor(int interval, int timeout);

   void onBeginEnableNetwork(long networkId);

   void onBeginEnumerateDevices(IdentifyDeviceCriteria criteria);

   void onBeginGetCameraAuthData(String nonce);

   void onBeginGetFabricConfig();

   void onBeginGetLastNetworkProvisioningResult();

   void onBeginGetNetworks(GetNetworkFlags flags);

   void onBeginGetRendezvousMode();

   void onBeginGetWirelessRegulatoryConfig();

   void onBeginHush(long proximityVerificationCode, long challenge, int keyId, byte[] key);

   void onBeginIdentifyDevice();

   void onBeginJoinExistingFabric(byte[] fabricConfig);

   void onBeginLeaveFabric();

   void onBeginPairToken(byte[] pairingToken);

   void onBeginPing();

   /**
    * Same hook as onBeginPing with an int payload size added.
    */
   void onBeginPing(int payloadSize);

   void onBeginReconnectDevice();

   void onBeginRegisterServicePairAccount(long serviceId, String accountId, byte[] serviceConfig, String pairingToken, String pairingInitData);

   void onBeginRemotePassiveRendezvous(String pairingCode, int rendezvousTimeout, int inactivityTimeout);

   /**
    * Argument order differs between these overloads: the pairing code follows the address here,
    * while the token overload below puts the token first.
    */
   void onBeginRemotePassiveRendezvous(String rendezvousAddress, String pairingCode, int rendezvousTimeout, int inactivityTimeout);

   void onBeginRemotePassiveRendezvous(byte[] accessToken, String rendezvousAddress, int rendezvousTimeout, int inactivityTimeout);

   void onBeginRemoveNetwork(long networkId);

   void onBeginRendezvousDevice(String pairingCode, IdentifyDeviceCriteria criteria);

   /**
    * Criteria-only rendezvous; its neighbours add a pairing code or an access token.
    */
   void onBeginRendezvousDevice(IdentifyDeviceCriteria criteria);

   void onBeginRendezvousDevice(byte[] accessToken, IdentifyDeviceCriteria criteria);

   void onBeginResetConfig(ResetFlags resetFlags);

   void onBeginScanNetworks(NetworkType networkType);

   void onBeginSetRendezvousMode(int modeFlags);

   /**
    * Takes a raw EnumSet, so the compiler does not check its element type; the overload above
    * takes the modes as an int instead.
    */
   void onBeginSetRendezvousMode(EnumSet modes);

   void onBeginSetWirelessRegulatoryConfig(WirelessRegulatoryConfig config);

   void onBeginStartSystemTest(long profileId, long testId);

   void onBeginStopSystemTest();

   void onBeginTestNetworkConnectivity(long networkId);

   void onBeginUnpairToken();

   void onBeginUnregisterService(long serviceId);

   void onBeginUpdateNetwork(NetworkInfo networkInfo);

   void onClose();

   /**
    * Receives the still-encoded bytes, not a decoded descriptor object.
    */
   void onDecodeDeviceDescriptor(byte[] encodedDescriptor);

   void onSetAutoReconnect(boolean autoReconnect);

   void onSetConnectTimeout(int timeoutMs);

   void onSetRendezvousAddress(String address);

   void onSetRendezvousLinkLocal(boolean linkLocal);

   void onStopDeviceEnumeration();
}
