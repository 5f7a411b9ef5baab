/*
 * Adapts the weavekit DeviceManager interface onto a WeaveDeviceManager. Most operations first
 * record their kind with operationTracker.startOperation and then call an asynchronous begin
 * method. Results come back through operationTracker, which the constructor installs as the Weave
 * completion handler and which holds the caller's callback. Several begin calls sit in try/catch
 * blocks so that a synchronous failure reaches the tracker's onError instead of the caller. The
 * only state kept here besides the tracker is the failsafe token, which armFailsafe stores and
 * resumeFailsafe reads.
 */
package unnamed;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.os.Handler;
import android.os.Looper;

import com.google.android.libraries.nest.weavekit.AccountData;
import com.google.android.libraries.nest.weavekit.Auth;
import com.google.android.libraries.nest.weavekit.DeviceFilter;
import com.google.android.libraries.nest.weavekit.DeviceId;
import com.google.android.libraries.nest.weavekit.DeviceManager;
import com.google.android.libraries.nest.weavekit.EventListener;
import com.google.android.libraries.nest.weavekit.NetworkConfiguration;
import com.google.android.libraries.nest.weavekit.NetworkConfigurationAdapter;
import com.google.android.libraries.nest.weavekit.WirelessConfig;

import java.util.Arrays;
import java.util.Collection;
import java.util.EnumSet;
import java.util.List;
import java.util.Locale;

import nl.Weave.DataManagement.WdmClient;
import nl.Weave.DataManagement.WdmClientFactory;
import nl.Weave.DeviceManager.FailSafeArmMode;
import nl.Weave.DeviceManager.GetNetworkFlags;
import nl.Weave.DeviceManager.IdentifyDeviceCriteria;
import nl.Weave.DeviceManager.NetworkInfo;
import nl.Weave.DeviceManager.NetworkType;
import nl.Weave.DeviceManager.RendezvousMode;
import nl.Weave.DeviceManager.ResetFlags;
import nl.Weave.DeviceManager.WeaveDeviceManager;
import nl.Weave.DeviceManager.WirelessOperatingLocation;
import nl.Weave.DeviceManager.WirelessRegulatoryConfig;

public final class DeviceManagerImpl implements DeviceManager {
    public static final Logger2 LOGGER = Logger2.forName("dfl");
    /**
     * Handler bound to the looper given to the constructor; close() empties its queue.
     */
    public final Handler mainHandler;
    /**
     * Last value passed to setOperationTimeout, kept even when it is not positive.
     */
    public long operationTimeout;
    /**
     * Receives the Weave completion events for the operation most recently started with
     * startOperation; its state also holds the caller's Callback.
     */
    public final CompletionForwarder operationTracker;
    /**
     * Token returned by the last armFailsafe on this instance; null until then. disarmFailsafe
     * leaves it unchanged.
     */
    private Integer failsafeToken;
    public final WeaveDeviceManager weaveDeviceManager;

    /**
     * Wiring order matters: the tracker must exist and carry a reference back to this manager
     * before it is installed as the Weave completion handler.
     */
    public DeviceManagerImpl(WeaveDeviceManager weaveDeviceManager, Looper looper) {
        this.weaveDeviceManager = weaveDeviceManager;
        operationTracker = new CompletionForwarder(new DeviceCallbackForwarder(), looper);
        CompletionForwarder completionForwarder = operationTracker;
        ValueHolder animationEndCallback = new ValueHolder(this);
        // Gives the tracker's shared state a reference back to this manager through a ValueHolder.
        completionForwarder.state.managerRef = animationEndCallback;
        weaveDeviceManager.setCompletionHandler(operationTracker);
        mainHandler = new Handler(looper);
    }

    @Override
    public final BluetoothGattCallback getWrappedBluetoothGattCallback(
            BluetoothGattCallback bluetoothGattCallback) {
        // With no extra callback, only the Weave manager's own GATT callback is wrapped.
        if (bluetoothGattCallback == null) {
            return new MultiGattCallback(weaveDeviceManager.getCallback());
        }
        // Otherwise both callbacks are combined, with the Weave callback first in the list and the
        // caller's second.
        List<BluetoothGattCallback> asList = Arrays.asList(
                (BluetoothGattCallback[]) Preconditions.j(
                        new BluetoothGattCallback[]{
                                weaveDeviceManager.getCallback(), bluetoothGattCallback},
                        "delegates"));
        return new MultiGattCallback(asList);
    }

    @Override
    public final void close() {
        // A null token removes every pending callback and message on the handler.
        mainHandler.removeCallbacksAndMessages(null);
        // A no-op handler is swapped in for the duration of close(), so completions raised while
        // closing do not reach the tracker or the caller's callback. The tracker is then put back
        // as the handler.
        weaveDeviceManager.setCompletionHandler(new NoOpCompletionHandler());
        weaveDeviceManager.close();
        weaveDeviceManager.setCompletionHandler(operationTracker);
    }


    @Override
    public final void addEventListener(EventListener eventListener) {
        // Listeners can only be added when the wrapped manager dispatches events; for any other
        // manager the call does nothing.
        if ((this.weaveDeviceManager instanceof EventDispatchingDeviceManager)) {
            EventDispatchingDeviceManager dispatchingManager =
                    (EventDispatchingDeviceManager) this.weaveDeviceManager;
            Preconditions.j(eventListener, "callbacks");
            dispatchingManager.listeners.add(eventListener);
        }
    }

    @Override
    public final int armFailsafe() {
        // Reset mode arms a new failsafe, in contrast to resumeFailsafe's ResumeExisting.
        FailSafeArmMode mode = FailSafeArmMode.Reset;
        operationTracker.startOperation(DeviceOperation.ARM_FAILSAFE);
        WeaveDeviceManager WeaveDeviceManager = this.weaveDeviceManager;
        Preconditions.j(mode, "mode");
        // The returned token is kept so that resumeFailsafe can refer to this failsafe later; it
        // is unboxed for the return value.
        this.failsafeToken = WeaveDeviceManager.beginArmFailSafe(mode);
        return failsafeToken;
    }

    @Override
    public final void disarmFailsafe() {
        operationTracker.startOperation(DeviceOperation.DISARM_FAILSAFE);
        weaveDeviceManager.beginDisarmFailSafe();
    }

    @Override
    public final void resumeFailsafe() {
        FailSafeArmMode mode = FailSafeArmMode.ResumeExisting;
        operationTracker.startOperation(DeviceOperation.ARM_FAILSAFE);
        WeaveDeviceManager WeaveDeviceManager = this.weaveDeviceManager;
        Preconditions.j(mode, "mode");
        // Needs an earlier armFailsafe on this instance; without one the token is null and cannot
        // be unboxed below.
        Integer integer = this.failsafeToken;
        Preconditions.j(integer, "failsafeToken");
        WeaveDeviceManager
                .beginArmFailSafe(mode, integer.intValue());
    }

    @Override
    public final void registerServiceAndPairToAccount(AccountData accountData) {
        this.operationTracker.startOperation(DeviceOperation.REGISTER_SERVICE_PAIR_ACCOUNT);
        this.weaveDeviceManager.beginRegisterServicePairAccount(accountData.getServiceId(),
                accountData.getUserId(),
                accountData.getServiceConfig(), accountData.getPairingToken(),
                accountData.getPayload());
    }

    @Override
    public final void unregisterService(long serviceId) {
        this.operationTracker.startOperation(DeviceOperation.UNREGISTER_SERVICE);
        // A synchronous failure is sent to the pending UNREGISTER_SERVICE operation through
        // onError, so the caller learns of it only through the callback.
        try {
            this.weaveDeviceManager.beginUnregisterService(serviceId);
            return;
        } catch (Throwable throwable) {
            this.operationTracker.onError(throwable);
        }
    }

    @Override
    public final void unpairToken() {
        operationTracker.startOperation(DeviceOperation.UNPAIR_TOKEN);
        weaveDeviceManager.beginUnpairToken();
    }

    @Override
    public final void connect(Auth auth, DeviceId deviceId,
            String s) {
        // The result is discarded, but the call throws NullPointerException for a null auth before
        // any operation is started.
        auth.getClass().getName();
        long l = deviceId.id;
        this.operationTracker.startOperation(DeviceOperation.CONNECT_DEVICE);
        WeaveDeviceManager WeaveDeviceManager = this.weaveDeviceManager;
        String str;
        // The rendezvous address is chosen by address family: the IPv6 unspecified address when
        // IpAddressUtil reports s as IPv6, otherwise the IPv4 broadcast address. Each connect
        // overwrites whatever setRendezvousAddress set earlier.
        if (IpAddressUtil.isIpv6Address(s)) {
            str = "::";
        } else {
            str = "255.255.255.255";
        }
        WeaveDeviceManager.setRendezvousAddress(str);
        // Token auth sends the access token's bytes and entry-key auth sends the key's value;
        // errors from either go to onError.
        if ((auth instanceof Auth.AccessTokenAuth)) {
            try {
                this.weaveDeviceManager.beginConnectDevice(deviceId.id, s, ((Auth.AccessTokenAuth) auth).getAccessToken().getTokenBytes());
            } catch (Exception e) {
                this.operationTracker.onError(e);
            }
        } else if (auth instanceof Auth.EntryKeyAuth) {
            try {
                this.weaveDeviceManager.beginConnectDevice(deviceId.id, s, ((Auth.EntryKeyAuth)
                        auth).getEntryKey().getValue());
            } catch (Exception e) {
                this.operationTracker.onError(e);
            }
        } else {
            // Unsupported auth types are thrown to the caller directly, after startOperation has
            // already run.
            throw new IllegalStateException("Invalid Auth type: " + auth.getClass().getName());
        }
    }

    @Override
    public final void connect(Auth auth, BluetoothGatt bluetoothGatt) {
        auth.getClass().getName();
        // Same auth handling as the address-based connect, except that no rendezvous address is
        // set.
        this.operationTracker.startOperation(DeviceOperation.CONNECT_BLE);
        if ((auth instanceof Auth.AccessTokenAuth)) {
            try {
                this.weaveDeviceManager.beginConnectBle(bluetoothGatt, false, ((Auth.AccessTokenAuth) auth).getAccessToken().getTokenBytes());
            } catch (Exception e) {
                this.operationTracker.onError(e);
            }
        } else if (auth instanceof Auth.EntryKeyAuth) {
            try {
                this.weaveDeviceManager.beginConnectBle(bluetoothGatt, false, ((Auth.EntryKeyAuth)
                        auth).getEntryKey().getValue());
            } catch (Exception e) {
                this.operationTracker.onError(e);
            }
        } else {
            throw new IllegalStateException("Invalid Auth type: " + auth.getClass().getName());
        }
    }

    @Override
    public final WdmClient openWdmClient() {
        // Synchronous: no operation is started, and a client is only created while a device
        // connection exists.
        if (!(this.weaveDeviceManager.isConnected())) {
            throw new IllegalStateException("Not connected to a device.");
        }
        return new WdmClientFactory().create(this.weaveDeviceManager);
    }

    @Override
    public final void reconnect() {
        this.operationTracker.startOperation(DeviceOperation.RECONNECT);
        try {
            this.weaveDeviceManager.beginReconnectDevice();
            return;
        } catch (Throwable throwable) {
            this.operationTracker.onError(throwable);
        }
    }

    @Override
    public final void rendezvous(Auth auth, DeviceFilter deviceFilter) {
        auth.getClass().getName();
        this.operationTracker.startOperation(DeviceOperation.RENDEZVOUS);
        // The filter is read before any auth branch runs, so a bad filter fails before a Weave
        // call is made.
        Preconditions.i(deviceFilter);
        IdentifyDeviceCriteria identifyDeviceCriteria = deviceFilter.criteria;
        if ((auth instanceof Auth.AccessTokenAuth)) {
            try {
                this.weaveDeviceManager.beginRendezvousDevice(((Auth.AccessTokenAuth)
                                auth).getAccessToken().getTokenBytes(),
                        identifyDeviceCriteria);
                return;
            } catch (Exception e) {
                this.operationTracker.onError(e);
            }
        } else if (auth instanceof Auth.EntryKeyAuth) {
            try {
                this.weaveDeviceManager.beginRendezvousDevice(((Auth.EntryKeyAuth)
                        auth).getEntryKey().getValue(), identifyDeviceCriteria);
                return;
            } catch (Exception e) {
                this.operationTracker.onError(e);
            }
        } else {
            throw new IllegalStateException("Invalid Auth type: " + auth.getClass().getName());
        }
    }

    @Override
    public final void identify() {
        // No arguments; the result reaches the caller only through the tracker's callback.
        operationTracker.startOperation(DeviceOperation.IDENTIFY);
        weaveDeviceManager.beginIdentifyDevice();
    }

    @Override
    public final void createFabric() {
        operationTracker.startOperation(DeviceOperation.CREATE_FABRIC);
        weaveDeviceManager.beginCreateFabric();
    }

    @Override
    public final void getFabricConfiguration() {
        operationTracker.startOperation(DeviceOperation.GET_FABRIC_CONFIG);
        weaveDeviceManager.beginGetFabricConfig();
    }

    @Override
    public final void joinFabric(byte[] fabricConfig) {
        operationTracker.startOperation(DeviceOperation.JOIN_FABRIC);
        // The fabric configuration bytes are passed through unchanged.
        weaveDeviceManager.beginJoinExistingFabric((byte[]) Preconditions
                .j(fabricConfig, "fabricConfig"));
    }

    @Override
    public final void leaveFabric() {
        operationTracker.startOperation(DeviceOperation.LEAVE_FABRIC);
        weaveDeviceManager.beginLeaveFabric();
    }

    @Override
    public final void pairToken(byte[] token) {
        operationTracker.startOperation(DeviceOperation.PAIR_TOKEN);
        weaveDeviceManager.beginPairToken((byte[]) Preconditions.i(token));
    }

    @Override
    public final void resetFabricConfig() {
        operationTracker.startOperation(DeviceOperation.RESET_CONFIG);
        weaveDeviceManager.beginResetConfig(ResetFlags.FabricConfig);
    }

    @Override
    public final void removeEventListener(EventListener eventListener) {
        // Like addEventListener, this does nothing unless the wrapped manager dispatches events.
        if ((this.weaveDeviceManager instanceof EventDispatchingDeviceManager)) {
            EventDispatchingDeviceManager dispatchingManager = (EventDispatchingDeviceManager)
                    this.weaveDeviceManager;
            Preconditions.j(eventListener, "callbacks");
            dispatchingManager.listeners.remove(eventListener);
        }
    }

    @Override
    public final void disableConnectionMonitor() {
        // Takes no arguments; the result arrives through the tracker's callback.
        operationTracker.startOperation(DeviceOperation.DISABLE_CONNECTION_MONITOR);
        weaveDeviceManager.beginDisableConnectionMonitor();
    }

    @Override
    public final void enableConnectionMonitor(int interval, int timeout) {
        this.operationTracker.startOperation(DeviceOperation.ENABLE_CONNECTION_MONITOR);
        // Both values are passed to Weave unchanged, with no range checks here.
        this.weaveDeviceManager.beginEnableConnectionMonitor(interval, timeout);
    }


    @Override
    public final void enableNetwork(long networkId) {
        this.operationTracker.startOperation(DeviceOperation.ENABLE_NETWORK);
        // Enabling and disabling name the network by its device-side id.
        this.weaveDeviceManager.beginEnableNetwork(networkId);
    }

    @Override
    public final void disableNetwork(long networkId) {
        this.operationTracker.startOperation(DeviceOperation.DISABLE_NETWORK);
        this.weaveDeviceManager.beginDisableNetwork(networkId);
    }

    @Override
    public final void getLastNetworkProvisioningResult() {
        this.operationTracker.startOperation(DeviceOperation.GET_LAST_NETWORK_PROVISIONING_RESULT);
        try {
            // Throwables from the begin call go to the pending operation through onError and are
            // not rethrown.
            this.weaveDeviceManager.beginGetLastNetworkProvisioningResult();
            return;
        } catch (Throwable throwable) {
            this.operationTracker.onError(throwable);
        }
    }

    @Override
    public final void getNetworks(DeviceManager.GetNetworksMode mode) {
        operationTracker.startOperation(DeviceOperation.GET_NETWORKS);
        // Only INCLUDE_CREDENTIALS asks for credentials. Any other mode, including null, maps to
        // None, because equals is called on the constant.
        weaveDeviceManager.beginGetNetworks(
                DeviceManager.GetNetworksMode.INCLUDE_CREDENTIALS.equals(mode) ?
                        GetNetworkFlags.IncludeCredentials : GetNetworkFlags.None);
    }

    @Override
    public final void removeNetwork(long networkId) {
        operationTracker.startOperation(DeviceOperation.REMOVE_NETWORK);
        // The network is named by its device-side id, and nothing is checked here.
        weaveDeviceManager.beginRemoveNetwork(networkId);
    }

    @Override
    public final void getCameraAuthData(String nonce) {
        operationTracker.startOperation(DeviceOperation.GET_CAMERA_AUTH_DATA);
        // The nonce string is passed to the device unchanged.
        weaveDeviceManager.beginGetCameraAuthData(nonce);
    }

    @Override
    public final void rendezvous(DeviceFilter deviceFilter) {
        this.operationTracker.startOperation(DeviceOperation.RENDEZVOUS);
        try {
            // A rendezvous without credentials, using only the filter's criteria; failures go to
            // onError.
            this.weaveDeviceManager.beginRendezvousDevice(deviceFilter.criteria);
            return;
        } catch (Throwable throwable) {
            this.operationTracker.onError(throwable);
        }
    }

    @Override
    public final void remotePassiveRendezvous(Auth auth, DeviceId deviceId, int rendezvousTimeout, int inactivityTimeout) {
        auth.getClass().getName();
        this.operationTracker.startOperation(DeviceOperation.PASSIVE_RENDEZVOUS);
        String address;
        // A specific device gets an address derived from its id; ANY_DEVICE uses the unspecified
        // address "::".
        if (!deviceId.equals(DeviceId.ANY_DEVICE)) {
            // Link-local IPv6 address whose interface id is the device id with the universal/local bit set
            long interfaceId = deviceId.id | 0x200000000000000L;
            Object[] formatArgs = new Object[4];
            // Shift binds tighter than &, so each group is (interfaceId >> n) & 0xFFFF. The mask
            // also discards sign-extended bits from the arithmetic shift.
            formatArgs[0] = Long.valueOf(0xFFFF & interfaceId >> 48);
            formatArgs[1] = Long.valueOf(0xFFFF & interfaceId >> 32);
            formatArgs[2] = Long.valueOf(0xFFFF & interfaceId >> 16);
            formatArgs[3] = Long.valueOf(0xFFFF & interfaceId);
            // Example: id 0x18B4300000000001 with the bit set becomes 0x1AB4300000000001. That
            // splits into the groups 1ab4, 3000, 0 and 1, giving "fe80::1ab4:3000:0:1"; %x prints
            // zero as "0".
            address = String.format(Locale.US, "fe80::%x:%x:%x:%x", formatArgs);
        } else {
            address = "::";
        }
        // Each auth branch returns once it has run, whether it succeeded or failed, so only
        // unmatched auth types reach the throw.
        if ((auth instanceof Auth.AccessTokenAuth)) {
            try {
                this.weaveDeviceManager.beginRemotePassiveRendezvous(((Auth.AccessTokenAuth)
                        auth).getAccessToken().getTokenBytes(), address, rendezvousTimeout, inactivityTimeout);
                return;
            } catch (Exception e) {
                this.operationTracker.onError(e);
                return;
            }
        }
        if ((auth instanceof Auth.EntryKeyAuth)) {
            try {
                this.weaveDeviceManager.beginRemotePassiveRendezvous(((Auth.EntryKeyAuth)
                        auth).getEntryKey().getValue(), address, rendezvousTimeout, inactivityTimeout);
                return;
            } catch (Exception e) {
                this.operationTracker.onError(e);
                return;
            }
        }
        throw new IllegalStateException("Invalid Auth type: " + auth.getClass().getName());
    }

    @Override
    public final void setRendezvousMode(Collection<DeviceManager.RendezvousFlag> collection) {
        operationTracker.startOperation(DeviceOperation.SET_RENDEZVOUS_MODE);
        EnumSet<RendezvousMode> set =
                EnumSet.noneOf(RendezvousMode.class);
        // An empty collection maps to the explicit None mode. A non-empty collection holding
        // neither known flag yields an empty set instead.
        if (collection.isEmpty()) {
            set.add(RendezvousMode.None);
        } else {
            // Example: {ENABLE_SOFT_AP} gives {EnableWiFiRendezvousNetwork}, and both flags give
            // both modes.
            if (collection.contains(DeviceManager.RendezvousFlag.ENABLE_SOFT_AP)) {
                set.add(RendezvousMode.EnableWiFiRendezvousNetwork);
            }
            if (collection.contains(DeviceManager.RendezvousFlag.ENABLE_THREAD_JOINING)) {
                set.add(RendezvousMode.EnableThreadRendezvous);
            }
        }
        weaveDeviceManager.beginSetRendezvousMode(set);
    }

    @Override
    public final void scanForWifiNetworks() {
        operationTracker.startOperation(DeviceOperation.SCAN_NETWORKS);
        weaveDeviceManager.beginScanNetworks(NetworkType.WiFi);
    }

    @Override
    public final void setRendezvousAddress(String s) {
        // Synchronous setter with no operation started. The next address-based connect replaces
        // this address.
        WeaveDeviceManager WeaveDeviceManager = this.weaveDeviceManager;
        Preconditions.i(s);
        WeaveDeviceManager.setRendezvousAddress(s);
    }

    @Override
    public final void startDeviceEnumeration(DeviceFilter deviceFilter) {
        this.operationTracker.startOperation(DeviceOperation.ENUMERATE_DEVICES);
        this.weaveDeviceManager.startDeviceEnumeration(deviceFilter.criteria);
    }

    @Override
    public final void stopDeviceEnumeration() {
        // Stops only when enumeration is the tracker's pending operation. The pending operation is
        // cleared before Weave is told to stop; otherwise only a warning is logged.
        if (this.operationTracker.state.pendingOperation == DeviceOperation.ENUMERATE_DEVICES) {
            this.operationTracker.state.clearPendingOperation();
            this.weaveDeviceManager.stopDeviceEnumeration();
            return;
        }
        Log2.log(LOGGER.atWarning(), "stopDeviceEnumeration() called while not enumerating devices.", (char) 758);
    }

    @Override
    public final DeviceManager.Callback getCallback() {
        // The callback lives in the tracker's shared state, so the tracker reaches it when a
        // completion arrives.
        return this.operationTracker.state.callback;
    }

    @Override
    public final void setCallback(DeviceManager.Callback callback) {
        // Replacing the callback affects later completions, including one for an operation already
        // in flight.
        this.operationTracker.state.callback = callback;
    }

    @Override
    public final void setOperationTimeout(long milliseconds) {
        operationTimeout = milliseconds;
        // When the value is positive, the connect timeout is set one second shorter and floored at
        // zero: 5000 gives 4000, and 500 gives 0. The long is cast to int before the 1000 is
        // subtracted. Zero or a negative value leaves the connect timeout unchanged.
        if (operationTimeout > 0L) {
            this.weaveDeviceManager.setConnectTimeout(Math.max(0,
                    (int) this.operationTimeout - 1000));
        }
    }

    @Override
    public final void setWirelessRegulatoryConfig(WirelessConfig wirelessConfig) {
        WirelessOperatingLocation operatingLocation;
        this.operationTracker.startOperation(DeviceOperation.SET_WIRELESS_REGULATORY_CONFIG);
        WeaveDeviceManager WeaveDeviceManager = this.weaveDeviceManager;
        String countryCode = wirelessConfig.getCountryCode();
        WirelessConfig.Location location = wirelessConfig.getLocation();
        // The mapping goes by ordinal, so ordinals 0 to 3 of WirelessConfig.Location must stay in
        // the order Unknown, NotSpecified, Indoors, Outdoors. Reordering that enum would change
        // the mapping without any error.
        switch (location.ordinal()) {
            case 0:
                operatingLocation = WirelessOperatingLocation
                        .Unknown;
                break;
            case 1:
                operatingLocation = WirelessOperatingLocation
                        .NotSpecified;
                break;
            case 2:
                operatingLocation = WirelessOperatingLocation
                        .Indoors;
                break;
            case 3:
                operatingLocation = WirelessOperatingLocation
                        .Outdoors;
                break;
            default:
                // Reached for any ordinal above 3, after startOperation has already run.
                throw new IllegalArgumentException(
                        "Unknown Location: " + location.toString());
        }
        WeaveDeviceManager
                .beginSetWirelessRegulatoryConfig(new WirelessRegulatoryConfig(
                        countryCode, operatingLocation));
    }

    @Override
    public final void getWirelessRegulatoryConfig() {
        operationTracker.startOperation(DeviceOperation.GET_WIRELESS_REGULATORY_CONFIG);
        weaveDeviceManager.beginGetWirelessRegulatoryConfig();
    }

    @Override
    public final void testNetwork(long networkId) {
        operationTracker.startOperation(DeviceOperation.TEST_NETWORK);
        weaveDeviceManager.beginTestNetworkConnectivity(networkId);
    }

    @Override
    public final void createThreadNetwork() {
        operationTracker.startOperation(DeviceOperation.CREATE_THREAD_NETWORK);
        // Only the network type is set; every other NetworkInfo field keeps its default.
        NetworkInfo NetworkInfo = new NetworkInfo();
        NetworkInfo.NetworkType =
                NetworkType.Thread;
        weaveDeviceManager.beginAddNetwork(NetworkInfo);
    }

    @Override
    public final void addNetwork(NetworkConfiguration networkConfiguration) {
        // The result is discarded, but a null configuration fails here, before the operation is
        // started.
        networkConfiguration.getNetworkType();
        this.operationTracker.startOperation(DeviceOperation.ADD_NETWORK);
        this.weaveDeviceManager
                .beginAddNetwork(new NetworkConfigurationAdapter().convert(networkConfiguration));
    }

    @Override
    public final boolean isConnected() {
        // Read straight from the Weave manager; the tracker is not involved.
        return this.weaveDeviceManager.isConnected();
    }
}
