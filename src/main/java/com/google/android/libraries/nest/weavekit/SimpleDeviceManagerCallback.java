/*
 * Supplies an empty body for each DeviceManager.Callback event shown here, so a subclass overrides
 * only the completions and failures it cares about and the rest are dropped. The Object methods
 * are redeclared final and just call the superclass, so subclasses keep identity-based equality
 * and the default hash and string form, and cannot change cloning or finalization. Most requests
 * have a Complete and a Failure pair, and the class keeps no state of its own.
 */
package com.google.android.libraries.nest.weavekit;

import java.util.EnumSet;
import java.util.List;

/**
 * Abstract although no method is abstract, so it can only be used through a subclass.
 */
public abstract class SimpleDeviceManagerCallback implements DeviceManager.Callback {
   protected final Object clone() throws CloneNotSupportedException {
      return super.clone();
   }

   /**
    * Final and inherited from Object: two callbacks are equal only when they are the same
    * instance, which keeps them usable as identity keys in sets or maps.
    */
   public final boolean equals(Object obj) {
      return super.equals(obj);
   }

   protected final void finalize() throws Throwable {
      super.finalize();
   }

   public final int hashCode() {
      return super.hashCode();
   }

   public final String toString() {
      return super.toString();
   }

   public void onAddNetworkComplete(long networkId) {
   }

   /**
    * Failure hooks receive the error and by default ignore it; override them to learn why a
    * request failed.
    */
   public void onAddNetworkFailure(Throwable error) {
   }

   public void onArmFailsafeComplete() {
   }

   public void onArmFailsafeFailure(Throwable error) {
   }

   public void onCloseBleComplete() {
   }

   public void onCloseBleFailure(Throwable error) {
   }

   public void onConnectBleComplete() {
   }

   public void onConnectBleFailure(Throwable error) {
   }

   public void onConnectDeviceComplete() {
   }

   public void onConnectDeviceFailure(Throwable error) {
   }

   public void onCreateFabricComplete() {
   }

   public void onCreateFabricFailure(Throwable error) {
   }

   /**
    * Complete hooks that return data, such as a new network id, hand it over as arguments; the
    * default bodies discard it.
    */
   public void onCreateThreadNetworkComplete(long networkId) {
   }

   public void onCreateThreadNetworkFailure(Throwable error) {
   }

   /**
    * Enumeration results arrive here as a descriptor with its address string; the empty default
    * discards them.
    */
   public void onDeviceEnumerationResponse(DeviceDescriptor deviceDescriptor, String deviceAddress) {
   }

   public void onDisableConnectionMonitorComplete() {
   }

   public void onDisableConnectionMonitorFailure(Throwable error) {
   }

   public void onDisableNetworkComplete() {
   }

   public void onDisableNetworkFailure(Throwable error) {
   }

   public void onDisarmFailsafeComplete() {
   }

   public void onDisarmFailsafeFailure(Throwable error) {
   }

   public void onEnableConnectionMonitorComplete() {
   }

   public void onEnableConnectionMonitorFailure(Throwable error) {
   }

   public void onEnableNetworkComplete() {
   }

   public void onEnableNetworkFailure(Throwable error) {
   }

   public void onGetCameraAuthDataComplete(String macAddress, String authData) {
   }

   public void onGetCameraAuthDataFailure(Throwable error) {
   }

   public void onGetFabricConfigComplete(byte[] fabricConfig) {
   }

   public void onGetFabricConfigFailure(Throwable error) {
   }

   public void onGetLastNetworkProvisioningResultComplete() {
   }

   public void onGetLastNetworkProvisioningResultFailure(Throwable error) {
   }

   /**
    * Raw List with no element type in this signature, so overriders must cast the entries
    * themselves.
    */
   public void onGetNetworksComplete(List networks) {
   }

   public void onGetNetworksFailure(Throwable error) {
   }

   /**
    * Raw EnumSet, as with the network lists; its element type is not fixed here.
    */
   public void onGetRendezvousModeComplete(EnumSet modes) {
   }

   public void onGetRendezvousModeFailure(Throwable error) {
   }

   public void onGetWirelessRegulatoryConfigComplete(WirelessConfig config) {
   }

   public void onGetWirelessRegulatoryConfigFailure(Throwable error) {
   }

   /**
    * The result arrives as a single byte plus a data array; neither is checked here.
    */
   public void onHushComplete(byte hushResult, byte[] data) {
   }

   public void onHushFailure(Throwable error) {
   }

   public void onIdentifyComplete(DeviceDescriptor deviceDescriptor) {
   }

   public void onIdentifyFailure(Throwable error) {
   }

   public void onJoinFabricComplete() {
   }

   public void onJoinFabricFailure(Throwable error) {
   }

   public void onLeaveFabricComplete() {
   }

   public void onLeaveFabricFailure(Throwable error) {
   }

   /**
    * Unlike most events, this notice has no matching failure hook.
    */
   public void onNotifyWeaveConnectionClosed() {
   }

   public void onPairTokenComplete(byte[] tokenPairingBundle) {
   }

   public void onPairTokenFailure(Throwable error) {
   }

   public void onPingComplete() {
   }

   public void onPingFailure(Throwable error) {
   }

   public void onReconnectDeviceComplete() {
   }

   public void onReconnectDeviceFailure(Throwable error) {
   }

   public void onRegisterServicePairAccountComplete() {
   }

   public void onRegisterServicePairAccountFailure(Throwable error) {
   }

   public void onRemotePassiveRendezvousComplete() {
   }

   public void onRemotePassiveRendezvousFailure(Throwable error) {
   }

   public void onRemoveNetworkComplete() {
   }

   public void onRemoveNetworkFailure(Throwable error) {
   }

   public void onRendezvousComplete() {
   }

   public void onRendezvousFailure(Throwable error) {
   }

   public void onResetConfigComplete() {
   }

   public void onResetConfigFailure(Throwable error) {
   }

   /**
    * Like onGetNetworksComplete, the scan result comes as a raw List.
    */
   public void onScanNetworksComplete(List networks) {
   }

   public void onScanNetworksFailure(Throwable error) {
   }

   public void onSetRendezvousModeComplete() {
   }

   public void onSetRendezvousModeFailure(Throwable error) {
   }

   public void onSetWirelessRegulatoryConfigComplete() {
   }

   public void onSetWirelessRegulatoryConfigFailure(Throwable error) {
   }

   public void onStartSystemTestComplete() {
   }

   public void onStartSystemTestFailure(Throwable error) {
   }

   public void onStopSystemTestComplete() {
   }

   public void onStopSystemTestFailure(Throwable error) {
   }

   public void onTestNetworkComplete() {
   }

   public void onTestNetworkFailure(Throwable error) {
   }

   public void onUnpairTokenComplete() {
   }

   public void onUnpairTokenFailure(Throwable error) {
   }

   public void onUnregisterServiceComplete() {
   }

   public void onUnregisterServiceFailure(Throwable error) {
   }

   public void onUpdateNetworkComplete() {
   }

   public void onUpdateNetworkFailure(Throwable error) {
   }
}
