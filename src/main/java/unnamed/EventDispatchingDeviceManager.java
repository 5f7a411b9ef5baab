/*
 * Decorates a WeaveDeviceManager so that observers in the public listeners list see each operation
 * before the wrapped instance runs it. Most begin* methods and the two device-enumeration methods
 * loop over the listeners and then call the delegate inside a try block. Any Exception from the
 * delegate goes to the caller's completion handler through dispatchError instead of being thrown.
 * setCompletionHandler installs a CompletionHandlerDispatcher around the caller's handler on the
 * delegate, and getCompletionHandler strips it off again, so the caller gets back the handler it
 * set. Plain getters forward without notifying anyone, and a few setters and close forward without
 * the error catch.
 */
package unnamed;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;

import com.google.android.libraries.nest.weavekit.EventListener;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

import nl.Weave.DeviceManager.FailSafeArmMode;
import nl.Weave.DeviceManager.GetNetworkFlags;
import nl.Weave.DeviceManager.IdentifyDeviceCriteria;
import nl.Weave.DeviceManager.NetworkInfo;
import nl.Weave.DeviceManager.NetworkType;
import nl.Weave.DeviceManager.ResetFlags;
import nl.Weave.DeviceManager.WeaveDeviceDescriptor;
import nl.Weave.DeviceManager.WeaveDeviceManager;
import nl.Weave.DeviceManager.WirelessRegulatoryConfig;

/**
 * Wraps a device manager: notifies every registered listener before forwarding each call to the delegate.
 */
final class EventDispatchingDeviceManager extends WeaveDeviceManager {
    /**
     * Used only by dispatchError, for its two outcomes: the error is handed to the handler or it
     * is dropped.
     */
    private static final Logger2 logger = Logger2.getLogger("dfn");
    /**
     * Observers are called in insertion order, one callback per operation. Callers change this
     * public ArrayList directly and it has no locking, so add and remove must not race a running
     * call. Most methods walk it with an enhanced for loop, so changing it from inside one of
     * their callbacks can throw ConcurrentModificationException. Only beginPairToken and
     * beginUnpairToken walk a copy.
     */
    public final List<EventListener> listeners = new ArrayList<>();
    /**
     * Every override ends in a call on this instance, and the completion handler is stored on it,
     * not here.
     */
    private final WeaveDeviceManager delegate;

    public EventDispatchingDeviceManager(WeaveDeviceManager delegate) {
        // The delegate must be non-null, since every method dereferences it without a check.
        NullChecks.checkNotNull(delegate);
        this.delegate = delegate;
    }

    // Reports a failure thrown by the delegate to the completion handler, if one is set.
    private final void dispatchError(Throwable e) {
        // Going through getCompletionHandler unwraps the CompletionHandlerDispatcher, so onError
        // reaches the caller's own handler directly rather than the wrapper installed on the
        // delegate.
        WeaveDeviceManager.CompletionHandler completionHandler = getCompletionHandler();
        if (completionHandler != null) {
            logger.getTag().withCause(e).withSiteId(764).log("Dispatching RuntimeException to CompletionHandler.");
            completionHandler.onError(e);
            return;
        }
        // Reached when no handler was set or setCompletionHandler(null) was called. The exception
        // is only logged, and the begin* method that caught it still returns normally, so the
        // caller gets no failure signal at all.
        logger.getTag().withCause(e).withSiteId(763).log("Not dispatching RuntimeException; no CompletionHandler.");
    }

    @Override
    public final void beginAddNetwork(NetworkInfo networkInfo) {
        // Listeners run before the delegate and outside the try block. An exception from a
        // listener propagates to the caller, skips the remaining listeners, and the delegate call
        // never happens. The same order holds in every notifying method below.
        for (EventListener listener : this.listeners) {
            listener.onBeginAddNetwork(networkInfo);
        }
        // Only Exception is caught, so an Error from the delegate still propagates. A caught
        // failure is reported solely through dispatchError and is never rethrown.
        try {
            this.delegate.beginAddNetwork(networkInfo);
        } catch (Exception e) {
            dispatchError(e);
        }
    }

    @Override
    public final int beginArmFailSafe(FailSafeArmMode mode) {
        for (EventListener listener : this.listeners) {
            listener.onBeginArmFailSafe(mode);
        }
        // Unlike beginArmFailSafe(mode, expirationTimeMs), this overload returns the delegate's
        // int and has no try block. A delegate exception therefore goes straight to the caller
        // instead of to the completion handler.
        return this.delegate.beginArmFailSafe(mode);
    }

    @Override
    public final void beginConnectBle(BluetoothGatt bluetoothGatt, boolean autoClose) {
        for (EventListener listener : this.listeners) {
            // Each beginConnectBle overload calls the listener overload with the same parameter
            // types, so listeners can tell a plain connect from one carrying a pairing code or an
            // access token.
            listener.onBeginConnectBle(bluetoothGatt, autoClose);
        }
        try {
            this.delegate.beginConnectBle(bluetoothGatt, autoClose);
        } catch (Exception e) {
            dispatchError(e);
        }
    }

    @Override
    public final void beginConnectDevice(long deviceId, String deviceIPv4Address) {
        for (EventListener listener : this.listeners) {
            // deviceId and the address string pass through unchanged with no format check here. A
            // malformed address fails only inside the delegate and comes back through
            // dispatchError.
            listener.onBeginConnectDevice(deviceId, deviceIPv4Address);
        }
        try {
            this.delegate.beginConnectDevice(deviceId, deviceIPv4Address);
        } catch (Exception e) {
            dispatchError(e);
        }
    }

    @Override
    public final void beginCreateFabric() {
        for (EventListener listener : this.listeners) {
            listener.onBeginCreateFabric();
        }
        try {
            this.delegate.beginCreateFabric();
        } catch (Exception e) {
            dispatchError(e);
        }
    }

    @Override
    public final void beginDisableConnectionMonitor() {
        for (EventListener listener : this.listeners) {
            listener.onBeginDisableConnectionMonitor();
        }
        try {
            this.delegate.beginDisableConnectionMonitor();
        } catch (Exception e) {
            dispatchError(e);
        }
    }

    @Override
    public final void beginDisableNetwork(long networkId) {
        for (EventListener listener : this.listeners) {
            // networkId is a long passed unchanged. The enable, disable, remove and
            // connectivity-test methods all take this same identifier, with no check here.
            listener.onBeginDisableNetwork(networkId);
        }
        try {
            this.delegate.beginDisableNetwork(networkId);
        } catch (Exception e) {
            dispatchError(e);
        }
    }

    @Override
    public final void beginDisarmFailSafe() {
        for (EventListener listener : this.listeners) {
            listener.onBeginDisarmFailSafe();
        }
        try {
            this.delegate.beginDisarmFailSafe();
        } catch (Exception e) {
            dispatchError(e);
        }
    }

    @Override
    public final void beginEnableConnectionMonitor(int interval, int timeout) {
        for (EventListener listener : this.listeners) {
            // interval and timeout are not range-checked here; listeners see exactly the values
            // the delegate gets.
            listener.onBeginEnableConnectionMonitor(interval, timeout);
        }
        try {
            this.delegate.beginEnableConnectionMonitor(interval, timeout);
        } catch (Exception e) {
            dispatchError(e);
        }
    }

    @Override
    public final void beginEnableNetwork(long networkId) {
        for (EventListener listener : this.listeners) {
            listener.onBeginEnableNetwork(networkId);
        }
        try {
            this.delegate.beginEnableNetwork(networkId);
        } catch (Exception e) {
            dispatchError(e);
        }
    }

    @Override
    public final void beginGetCameraAuthData(String nonce) {
        if (!this.listeners.isEmpty()) {
            for (EventListener listener : this.listeners) {
                listener.onBeginGetCameraAuthData(nonce);
            }
        }
        try {
            this.delegate.beginGetCameraAuthData(nonce);
        } catch (Exception e) {
            dispatchError(e);
        }
    }

    @Override
    public final void beginGetFabricConfig() {
        for (EventListener listener : this.listeners) {
            listener.onBeginGetFabricConfig();
        }
        try {
            this.delegate.beginGetFabricConfig();
        } catch (Exception e) {
            dispatchError(e);
        }
    }

    @Override
    public final void beginGetLastNetworkProvisioningResult() {
        for (EventListener listener : this.listeners) {
            listener.onBeginGetLastNetworkProvisioningResult();
        }
        try {
            this.delegate.beginGetLastNetworkProvisioningResult();
        } catch (Exception e) {
            dispatchError(e);
        }
    }

    @Override
    public final void beginGetNetworks(GetNetworkFlags getNetworkFlags) {
        for (EventListener listener : this.listeners) {
            listener.onBeginGetNetworks(getNetworkFlags);
        }
        try {
            this.delegate.beginGetNetworks(getNetworkFlags);
        } catch (Exception e) {
            dispatchError(e);
        }
    }

    @Override
    public final void beginGetRendezvousMode() {
        for (EventListener listener : this.listeners) {
            listener.onBeginGetRendezvousMode();
        }
        try {
            this.delegate.beginGetRendezvousMode();
        } catch (Exception e) {
            dispatchError(e);
        }
    }

    @Override
    public final void beginGetWirelessRegulatoryConfig() {
        for (EventListener listener : this.listeners) {
            listener.onBeginGetWirelessRegulatoryConfig();
        }
        try {
            this.delegate.beginGetWirelessRegulatoryConfig();
        } catch (Exception e) {
            dispatchError(e);
        }
    }

    @Override
    public final void beginHush(long proximityCode, long challenge, int keyId, byte[] key) {
        for (EventListener listener : this.listeners) {
            // The key array is passed by reference to every listener and then to the delegate, so
            // a listener that changes its contents changes what the delegate receives.
            listener.onBeginHush(proximityCode, challenge, keyId, key);
        }
        try {
            this.delegate.beginHush(proximityCode, challenge, keyId, key);
        } catch (Exception e) {
            dispatchError(e);
        }
    }

    @Override
    public final void beginIdentifyDevice() {
        for (EventListener listener : this.listeners) {
            listener.onBeginIdentifyDevice();
        }
        try {
            this.delegate.beginIdentifyDevice();
        } catch (Exception e) {
            dispatchError(e);
        }
    }

    @Override
    public final void beginJoinExistingFabric(byte[] fabricConfig) {
        for (EventListener listener : this.listeners) {
            // fabricConfig is shared the same way as the hush key, with no copy made between the
            // listeners and the delegate.
            listener.onBeginJoinExistingFabric(fabricConfig);
        }
        try {
            this.delegate.beginJoinExistingFabric(fabricConfig);
        } catch (Exception e) {
            dispatchError(e);
        }
    }

    @Override
    public final void beginLeaveFabric() {
        for (EventListener listener : this.listeners) {
            listener.onBeginLeaveFabric();
        }
        try {
            this.delegate.beginLeaveFabric();
        } catch (Exception e) {
            dispatchError(e);
        }
    }

    @Override
    public final void beginPairToken(byte[] pairingToken) {
        if (!this.listeners.isEmpty()) {
            // Listeners are called from this copy, so a callback may add or remove entries,
            // including itself, without breaking the loop; changes take effect on the next call.
            // Example: with listeners [A, B], if A removes B, B still gets onBeginPairToken this
            // time but not on the following call.
            List snapshot = new ArrayList(this.listeners);
            // The size is fixed from the copy, so entries added during the loop are not visited.
            int size = snapshot.size();
            for (int i = 0; i < size; i++) {
                ((EventListener) snapshot.get(i)).onBeginPairToken(pairingToken);
            }
        }
        try {
            this.delegate.beginPairToken(pairingToken);
        } catch (Exception e) {
            dispatchError(e);
        }
    }

    @Override
    public final void beginPing() {
        for (EventListener listener : this.listeners) {
            // The no-argument ping and beginPing(payloadSize) fire different listener overloads,
            // and payloadSize is forwarded unchecked.
            listener.onBeginPing();
        }
        try {
            this.delegate.beginPing();
        } catch (Exception e) {
            dispatchError(e);
        }
    }

    @Override
    public final void beginReconnectDevice() {
        for (EventListener listener : this.listeners) {
            listener.onBeginReconnectDevice();
        }
        try {
            this.delegate.beginReconnectDevice();
        } catch (Exception e) {
            dispatchError(e);
        }
    }

    @Override
    public final void beginRegisterServicePairAccount(long servicePairId, String serviceConfig, byte[] accountId, String serviceId, String pairingToken) {
        // The five arguments reach the listeners and the delegate in the same order and unchanged.
        for (EventListener listener : this.listeners) {
            listener.onBeginRegisterServicePairAccount(servicePairId, serviceConfig, accountId, serviceId, pairingToken);
        }
        try {
            this.delegate.beginRegisterServicePairAccount(servicePairId, serviceConfig, accountId, serviceId, pairingToken);
        } catch (Exception e) {
            dispatchError(e);
        }
    }

    @Override
    public final void beginRemotePassiveRendezvous(String pairingCode, int pairingCodeEncoding, int serviceProvisioningCode) {
        for (EventListener listener : this.listeners) {
            // This is the three-argument overload. The two four-argument overloads below add a
            // leading String name or a byte[] access token, and each reaches its own listener
            // overload.
            listener.onBeginRemotePassiveRendezvous(pairingCode, pairingCodeEncoding, serviceProvisioningCode);
        }
        try {
            this.delegate.beginRemotePassiveRendezvous(pairingCode, pairingCodeEncoding, serviceProvisioningCode);
        } catch (Exception e) {
            dispatchError(e);
        }
    }

    @Override
    public final void beginRemoveNetwork(long networkId) {
        for (EventListener listener : this.listeners) {
            listener.onBeginRemoveNetwork(networkId);
        }
        try {
            this.delegate.beginRemoveNetwork(networkId);
        } catch (Exception e) {
            dispatchError(e);
        }
    }

    @Override
    public final void beginRendezvousDevice(String pairingCode, IdentifyDeviceCriteria identifyDeviceCriteria) {
        for (EventListener listener : this.listeners) {
            listener.onBeginRendezvousDevice(pairingCode, identifyDeviceCriteria);
        }
        try {
            this.delegate.beginRendezvousDevice(pairingCode, identifyDeviceCriteria);
        } catch (Exception e) {
            dispatchError(e);
        }
    }

    @Override
    public final void beginResetConfig(ResetFlags resetFlags) {
        for (EventListener listener : this.listeners) {
            // resetFlags is forwarded as the same object, and listeners are told before the
            // delegate call starts.
            listener.onBeginResetConfig(resetFlags);
        }
        try {
            this.delegate.beginResetConfig(resetFlags);
        } catch (Exception e) {
            dispatchError(e);
        }
    }

    @Override
    public final void beginScanNetworks(NetworkType networkType) {
        for (EventListener listener : this.listeners) {
            listener.onBeginScanNetworks(networkType);
        }
        try {
            this.delegate.beginScanNetworks(networkType);
        } catch (Exception e) {
            dispatchError(e);
        }
    }

    @Override
    public final void beginSetRendezvousMode(int modeFlags) {
        for (EventListener listener : this.listeners) {
            // modeFlags is forwarded unchecked. The EnumSet overload further down is a separate
            // path with its own listener callback.
            listener.onBeginSetRendezvousMode(modeFlags);
        }
        try {
            this.delegate.beginSetRendezvousMode(modeFlags);
        } catch (Exception e) {
            dispatchError(e);
        }
    }

    @Override
    public final void beginSetWirelessRegulatoryConfig(WirelessRegulatoryConfig wirelessRegulatoryConfig) {
        for (EventListener listener : this.listeners) {
            listener.onBeginSetWirelessRegulatoryConfig(wirelessRegulatoryConfig);
        }
        try {
            this.delegate.beginSetWirelessRegulatoryConfig(wirelessRegulatoryConfig);
        } catch (Exception e) {
            dispatchError(e);
        }
    }

    @Override
    public final void beginStartSystemTest(long profileIds, long testProfileTags) {
        for (EventListener listener : this.listeners) {
            // Both long arguments reach the listeners and the delegate unchanged and in this
            // order.
            listener.onBeginStartSystemTest(profileIds, testProfileTags);
        }
        try {
            this.delegate.beginStartSystemTest(profileIds, testProfileTags);
        } catch (Exception e) {
            dispatchError(e);
        }
    }

    @Override
    public final void beginStopSystemTest() {
        for (EventListener listener : this.listeners) {
            listener.onBeginStopSystemTest();
        }
        try {
            this.delegate.beginStopSystemTest();
        } catch (Exception e) {
            dispatchError(e);
        }
    }

    @Override
    public final void beginTestNetworkConnectivity(long networkId) {
        for (EventListener listener : this.listeners) {
            listener.onBeginTestNetworkConnectivity(networkId);
        }
        try {
            this.delegate.beginTestNetworkConnectivity(networkId);
        } catch (Exception e) {
            dispatchError(e);
        }
    }

    @Override
    public final void beginUnpairToken() {
        if (!this.listeners.isEmpty()) {
            // Same copy-then-iterate pattern as beginPairToken, so a listener may unregister
            // itself from onBeginUnpairToken.
            List snapshot = new ArrayList(this.listeners);
            int size = snapshot.size();
            for (int i = 0; i < size; i++) {
                ((EventListener) snapshot.get(i)).onBeginUnpairToken();
            }
        }
        try {
            this.delegate.beginUnpairToken();
        } catch (Exception e) {
            dispatchError(e);
        }
    }

    @Override
    public final void beginUnregisterService(long servicePairId) {
        for (EventListener listener : this.listeners) {
            listener.onBeginUnregisterService(servicePairId);
        }
        try {
            this.delegate.beginUnregisterService(servicePairId);
        } catch (Exception e) {
            dispatchError(e);
        }
    }

    @Override
    public final void beginUpdateNetwork(NetworkInfo networkInfo) {
        for (EventListener listener : this.listeners) {
            listener.onBeginUpdateNetwork(networkInfo);
        }
        try {
            this.delegate.beginUpdateNetwork(networkInfo);
        } catch (Exception e) {
            dispatchError(e);
        }
    }

    @Override
    public final void close() {
        // Listeners hear onClose before the delegate closes. Nothing is caught: a listener
        // exception leaves the delegate open, and a delegate exception reaches the caller.
        for (EventListener listener : this.listeners) {
            listener.onClose();
        }
        this.delegate.close();
    }

    @Override
    public final WeaveDeviceDescriptor decodeDeviceDescriptor(byte[] encodedDescriptor) {
        // Listeners see the encoded bytes, then the descriptor comes straight from the delegate.
        // With no try block, a decode failure throws to the caller rather than going to the
        // completion handler.
        for (EventListener listener : this.listeners) {
            listener.onDecodeDeviceDescriptor(encodedDescriptor);
        }
        return this.delegate.decodeDeviceDescriptor(encodedDescriptor);
    }

    @Override
    public final String deviceAddress() {
        // This and the following getters forward without notifying listeners or catching
        // exceptions.
        return this.delegate.deviceAddress();
    }

    @Override
    public final long deviceId() {
        // The id comes from the delegate; this class stores no copy of the deviceId passed to
        // beginConnectDevice.
        return this.delegate.deviceId();
    }

    @Override
    public final BluetoothGatt getBluetoothGatt() {
        return this.delegate.getBluetoothGatt();
    }

    @Override
    public final BluetoothGattCallback getCallback() {
        return this.delegate.getCallback();
    }

    // Returns the caller's handler, unwrapped from the dispatcher installed by setCompletionHandler.
    @Override
    public final WeaveDeviceManager.CompletionHandler getCompletionHandler() {
        // Example: after setCompletionHandler(h) the delegate holds a CompletionHandlerDispatcher
        // whose delegate field is h, so this returns h. A handler set on the delegate by other
        // means is returned as is, and null stays null.
        WeaveDeviceManager.CompletionHandler completionHandler = this.delegate.getCompletionHandler();
        return completionHandler instanceof CompletionHandlerDispatcher ? ((CompletionHandlerDispatcher) completionHandler).delegate : completionHandler;
    }

    @Override
    public final long getDeviceMgrPtr() {
        return this.delegate.getDeviceMgrPtr();
    }

    @Override
    public final boolean isConnected() {
        return this.delegate.isConnected();
    }

    @Override
    public final void setAutoReconnect(boolean autoReconnect) {
        for (EventListener listener : this.listeners) {
            // setAutoReconnect, setConnectTimeout, setRendezvousAddress and setRendezvousLinkLocal
            // notify listeners like the begin* methods. They have no try block, though, so a
            // delegate exception propagates to the caller.
            listener.onSetAutoReconnect(autoReconnect);
        }
        this.delegate.setAutoReconnect(autoReconnect);
    }

    @Override
    public final void setCompletionHandler(WeaveDeviceManager.CompletionHandler completionHandler) {
        if (completionHandler != null) {
            // A new dispatcher holding this instance and the caller's handler is built on each
            // call. Listeners are not notified of handler changes.
            this.delegate.setCompletionHandler(new CompletionHandlerDispatcher(this, completionHandler));
        } else {
            // null is passed through unwrapped, so getCompletionHandler then returns null and
            // later delegate failures are only logged.
            this.delegate.setCompletionHandler(null);
        }
    }

    @Override
    public final void setConnectTimeout(int timeoutMs) {
        for (EventListener listener : this.listeners) {
            // timeoutMs is forwarded as given, with no bound or unit conversion applied here.
            listener.onSetConnectTimeout(timeoutMs);
        }
        this.delegate.setConnectTimeout(timeoutMs);
    }

    @Override
    public final void setRendezvousAddress(String rendezvousAddress) {
        for (EventListener listener : this.listeners) {
            // The address string is not parsed here; the listeners and the delegate get the same
            // value.
            listener.onSetRendezvousAddress(rendezvousAddress);
        }
        this.delegate.setRendezvousAddress(rendezvousAddress);
    }

    @Override
    public final void setRendezvousLinkLocal(boolean rendezvousEnabled) {
        for (EventListener listener : this.listeners) {
            listener.onSetRendezvousLinkLocal(rendezvousEnabled);
        }
        this.delegate.setRendezvousLinkLocal(rendezvousEnabled);
    }

    @Override
    public final void startDeviceEnumeration(IdentifyDeviceCriteria identifyDeviceCriteria) {
        for (EventListener listener : this.listeners) {
            // Listeners receive this as onBeginEnumerateDevices, not under a name matching
            // startDeviceEnumeration.
            listener.onBeginEnumerateDevices(identifyDeviceCriteria);
        }
        try {
            this.delegate.startDeviceEnumeration(identifyDeviceCriteria);
        } catch (Exception e) {
            dispatchError(e);
        }
    }

    @Override
    public final void stopDeviceEnumeration() {
        for (EventListener listener : this.listeners) {
            // A failure to stop enumeration goes to the completion handler like any begin*
            // failure.
            listener.onStopDeviceEnumeration();
        }
        try {
            this.delegate.stopDeviceEnumeration();
        } catch (Exception e) {
            dispatchError(e);
        }
    }

    @Override
    public final void beginArmFailSafe(FailSafeArmMode mode, int expirationTimeMs) {
        for (EventListener listener : this.listeners) {
            // Unlike the single-argument overload, this one returns nothing and routes delegate
            // failures to dispatchError. expirationTimeMs is forwarded unchecked.
            listener.onBeginArmFailSafe(mode, expirationTimeMs);
        }
        try {
            this.delegate.beginArmFailSafe(mode, expirationTimeMs);
        } catch (Exception e) {
            dispatchError(e);
        }
    }

    @Override
    public final void beginConnectBle(BluetoothGatt bluetoothGatt, boolean autoClose, String pairingCode) {
        for (EventListener listener : this.listeners) {
            listener.onBeginConnectBle(bluetoothGatt, autoClose, pairingCode);
        }
        try {
            this.delegate.beginConnectBle(bluetoothGatt, autoClose, pairingCode);
        } catch (Exception e) {
            dispatchError(e);
        }
    }

    @Override
    public final void beginConnectDevice(long deviceId, String deviceIPv4Address, String pairingCode) {
        for (EventListener listener : this.listeners) {
            // The pairing-code and access-token overloads of beginConnectDevice follow the same
            // pattern, each reaching the listener overload with matching parameter types.
            listener.onBeginConnectDevice(deviceId, deviceIPv4Address, pairingCode);
        }
        try {
            this.delegate.beginConnectDevice(deviceId, deviceIPv4Address, pairingCode);
        } catch (Exception e) {
            dispatchError(e);
        }
    }

    @Override
    public final void beginPing(int payloadSize) {
        for (EventListener listener : this.listeners) {
            listener.onBeginPing(payloadSize);
        }
        try {
            this.delegate.beginPing(payloadSize);
        } catch (Exception e) {
            dispatchError(e);
        }
    }

    @Override
    public final void beginRemotePassiveRendezvous(String nameOfDeviceRendezvousingAtgiven, String pairingCode, int pairingCodeEncoding, int serviceProvisioningCode) {
        for (EventListener listener : this.listeners) {
            // nameOfDeviceRendezvousingAtgiven is forwarded unchanged along with the pairing
            // arguments.
            listener.onBeginRemotePassiveRendezvous(nameOfDeviceRendezvousingAtgiven, pairingCode, pairingCodeEncoding, serviceProvisioningCode);
        }
        try {
            this.delegate.beginRemotePassiveRendezvous(nameOfDeviceRendezvousingAtgiven, pairingCode, pairingCodeEncoding, serviceProvisioningCode);
        } catch (Exception e) {
            dispatchError(e);
        }
    }

    @Override
    public final void beginRendezvousDevice(IdentifyDeviceCriteria identifyDeviceCriteria) {
        for (EventListener listener : this.listeners) {
            // The criteria object is passed to the listeners and the delegate as the same
            // reference.
            listener.onBeginRendezvousDevice(identifyDeviceCriteria);
        }
        try {
            this.delegate.beginRendezvousDevice(identifyDeviceCriteria);
        } catch (Exception e) {
            dispatchError(e);
        }
    }

    @Override
    public final void beginSetRendezvousMode(EnumSet enumSet) {
        for (EventListener listener : this.listeners) {
            // The raw EnumSet reaches the listeners and the delegate as the same instance, so a
            // listener that modifies it changes the mode the delegate sets.
            listener.onBeginSetRendezvousMode(enumSet);
        }
        try {
            this.delegate.beginSetRendezvousMode(enumSet);
        } catch (Exception e) {
            dispatchError(e);
        }
    }

    @Override
    public final void beginRemotePassiveRendezvous(byte[] accessToken, String pairingCode, int pairingCodeEncoding, int serviceProvisioningCode) {
        for (EventListener listener : this.listeners) {
            // accessToken is not copied, so the listeners and the delegate read the same array.
            listener.onBeginRemotePassiveRendezvous(accessToken, pairingCode, pairingCodeEncoding, serviceProvisioningCode);
        }
        try {
            this.delegate.beginRemotePassiveRendezvous(accessToken, pairingCode, pairingCodeEncoding, serviceProvisioningCode);
        } catch (Exception e) {
            dispatchError(e);
        }
    }

    @Override
    public final void beginConnectBle(BluetoothGatt bluetoothGatt, boolean autoClose, byte[] accessToken) {
        for (EventListener listener : this.listeners) {
            listener.onBeginConnectBle(bluetoothGatt, autoClose, accessToken);
        }
        try {
            this.delegate.beginConnectBle(bluetoothGatt, autoClose, accessToken);
        } catch (Exception e) {
            dispatchError(e);
        }
    }

    @Override
    public final void beginConnectDevice(long deviceId, String deviceIPv4Address, byte[] accessToken) {
        for (EventListener listener : this.listeners) {
            listener.onBeginConnectDevice(deviceId, deviceIPv4Address, accessToken);
        }
        try {
            this.delegate.beginConnectDevice(deviceId, deviceIPv4Address, accessToken);
        } catch (Exception e) {
            dispatchError(e);
        }
    }

    @Override
    public final void beginRendezvousDevice(byte[] accessToken, IdentifyDeviceCriteria identifyDeviceCriteria) {
        for (EventListener listener : this.listeners) {
            // As in the other access-token overloads, the array and the criteria object go to the
            // listeners and the delegate uncopied. A delegate failure is reported through
            // dispatchError.
            listener.onBeginRendezvousDevice(accessToken, identifyDeviceCriteria);
        }
        try {
            this.delegate.beginRendezvousDevice(accessToken, identifyDeviceCriteria);
        } catch (Exception e) {
            dispatchError(e);
        }
    }
}
