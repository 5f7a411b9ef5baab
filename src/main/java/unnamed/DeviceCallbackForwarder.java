/*
 * Receives completion, error and event notifications from a WeaveDeviceManager and relays each one
 * to a DeviceManager.Callback, converting Weave types into weavekit types on the way. Most
 * completion methods first call clearPendingOperation, which nulls pendingOperation and, when an
 * operation was pending, empties the manager's main handler queue; they then forward to the
 * callback if one is set. pendingOperation is the shared state that steers routing. onError turns
 * it into the matching failure callback, onAddNetworkComplete uses it to tell a Thread network
 * creation from a plain network add, and device enumeration responses pass through only while it
 * names ENUMERATE_DEVICES. Network lists, rendezvous flags, regulatory settings and device
 * descriptors are converted before they are forwarded.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

import com.google.android.libraries.nest.weavekit.DeviceDescriptor;
import com.google.android.libraries.nest.weavekit.DeviceDescriptorConverter;
import com.google.android.libraries.nest.weavekit.DeviceManager;
import com.google.android.libraries.nest.weavekit.DeviceManager.RendezvousFlag;
import com.google.android.libraries.nest.weavekit.NetworkConfiguration;
import com.google.android.libraries.nest.weavekit.NetworkConfigurationAdapter;
import com.google.android.libraries.nest.weavekit.WirelessConfig;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.Set;

import nl.Weave.DeviceManager.NetworkInfo;
import nl.Weave.DeviceManager.RendezvousMode;
import nl.Weave.DeviceManager.WeaveDeviceDescriptor;
import nl.Weave.DeviceManager.WeaveDeviceManager;
import nl.Weave.DeviceManager.WirelessOperatingLocation;
import nl.Weave.DeviceManager.WirelessRegulatoryConfig;

final class DeviceCallbackForwarder implements WeaveDeviceManager.CompletionHandler {

    /**
     * Shared logger for dropped network entries and for errors that cannot be routed to the
     * callback.
     */
    private static final Logger2 logger = Logger2.forClassName("dfj");

    /**
     * Receiver of forwarded events; it may be null, and every handler checks it before calling, so
     * with no callback set, events are dropped and errors are only logged.
     */
    public DeviceManager.Callback callback;

    /**
     * Operation that the next completion or error is attributed to; onError maps it to a failure
     * method, so it has to name the right operation before the matching Weave call finishes.
     */
    public DeviceOperation pendingOperation;

    // Holds the manager whose handler is cleared when a pending operation completes.
    public ValueHolder managerRef;

    // Drops the pending operation and, if there was one, clears the manager's queued handler work.
    final void clearPendingOperation() {
        // The operation is captured before it is nulled because the handler queue is only cleared
        // when an operation was actually pending; a second call, with nothing pending, leaves the
        // queue untouched.
        DeviceOperation op = pendingOperation;
        pendingOperation = null;
        ValueHolder holder = managerRef;
        // removeCallbacksAndMessages(null) drops every queued post and message on the manager's
        // main handler, not only ones tied to this operation; holder.value must be a
        // DeviceManagerImpl or the cast throws ClassCastException.
        if (holder != null && op != null) {
            ((DeviceManagerImpl) holder.value).mainHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Converts a Weave network array to an immutable list, keeping order and skipping entries the
     * adapter returns null for; for example, three networks whose middle one converts to null
     * yield a two-element list, and a null array yields an empty list.
     */
    private static ImmutableList<NetworkConfiguration> convertNetworks(NetworkInfo[] networks) {
        if (networks == null) {
            return ImmutableList.of();
        }
        ImmutableList.Builder<NetworkConfiguration> builder = ImmutableList.builder();
        NetworkConfigurationAdapter adapter = new NetworkConfigurationAdapter();
        for (NetworkInfo network : networks) {
            var network2 = adapter.convert(network);
            if (network2 != null) {
                builder.add(network2);
            } else {
                // An unconvertible entry is logged with its id and type instead of failing the
                // whole result.
                logger.atWarning().withSiteId(706).logLongAndObject(network.NetworkId, network.NetworkType);
            }
        }
        return builder.build();
    }

    // WeaveDeviceManager.CompletionHandler implementation
    // ===================================================

    @Override
    public final void onAddNetworkComplete(long networkId) {
        // The operation must be read before clearPendingOperation nulls it; it decides whether
        // this success belongs to a Thread network creation or to an ordinary add, both of which
        // report a network id.
        final DeviceOperation op = pendingOperation;
        clearPendingOperation();
        if (callback != null) {
            if (op == DeviceOperation.CREATE_THREAD_NETWORK) {
                callback.onCreateThreadNetworkComplete(networkId);
            } else {
                callback.onAddNetworkComplete(networkId);
            }
        }
    }

    @Override
    public final void onArmFailSafeComplete() {
        // Clearing before the callback runs means that any new pending operation or handler work
        // the callback sets up is not wiped out afterwards; the other completion methods follow
        // the same order.
        clearPendingOperation();
        if (callback != null) {
            callback.onArmFailsafeComplete();
        }
    }

    @Override
    public final void onCloseBleComplete() {
        clearPendingOperation();
        if (callback != null) {
            callback.onCloseBleComplete();
        }
    }

    @Override
    public final void onConnectBleComplete() {
        clearPendingOperation();
        if (callback != null) {
            callback.onConnectBleComplete();
        }
    }

    @Override
    public final void onConnectDeviceComplete() {
        clearPendingOperation();
        if (callback != null) {
            callback.onConnectDeviceComplete();
        }
    }

    @Override
    public final void onCreateFabricComplete() {
        clearPendingOperation();
        if (callback != null) {
            callback.onCreateFabricComplete();
        }
    }

    @Override
    public final void onDeviceEnumerationResponse(WeaveDeviceDescriptor device, String deviceIpAddress) {
        // Enumeration does not clear pendingOperation, so several responses can be forwarded for
        // one request; responses that arrive while another operation, or none, is pending are
        // dropped.
        if (callback != null && pendingOperation == DeviceOperation.ENUMERATE_DEVICES) {
            DeviceDescriptor descriptor = DeviceDescriptorConverter.wrap(device);
            NullChecks.checkNotNull(deviceIpAddress);
            callback.onDeviceEnumerationResponse(descriptor, deviceIpAddress);
        }
    }

    @Override
    public final void onDisableConnectionMonitorComplete() {
        clearPendingOperation();
        if (callback != null) {
            callback.onDisableConnectionMonitorComplete();
        }
    }

    @Override
    public final void onDisableNetworkComplete() {
        clearPendingOperation();
        if (callback != null) {
            callback.onDisableNetworkComplete();
        }
    }

    @Override
    public final void onDisarmFailSafeComplete() {
        clearPendingOperation();
        if (callback != null) {
            callback.onDisarmFailsafeComplete();
        }
    }

    @Override
    public final void onEnableConnectionMonitorComplete() {
        clearPendingOperation();
        if (callback != null) {
            callback.onEnableConnectionMonitorComplete();
        }
    }

    @Override
    public final void onEnableNetworkComplete() {
        clearPendingOperation();
        if (callback != null) {
            callback.onEnableNetworkComplete();
        }
    }

    @Override
    public final void onError(Throwable err) {
        // As in onAddNetworkComplete, the operation is read before clearing, since it alone
        // selects which failure method receives the error.
        final DeviceOperation op = pendingOperation;
        clearPendingOperation();

        // Without a callback the error is only logged; pendingOperation has already been cleared,
        // so the operation counts as finished either way.
        if (callback == null) {
            Log2.logWithCause(logger.atSevere(), "No delegate set; received error response.", '\u02c8', err);
            return;
        }
        // An error with nothing pending cannot be routed to a failure method and is only logged.
        if (op == null) {
            Log2.logWithCause(logger.atSevere(), "No operation set; received error response", '\u02c7', err);
            return;
        }

        op.name();
        err.getMessage();

        // Convert errors to the appropriate callback
        switch (op.ordinal()) {
            // Cases follow DeviceOperation's declaration order by ordinal, so inserting or
            // reordering its constants silently sends errors to the wrong failure method; ordinals
            // above 39 reach default and are dropped.
            case 0:
                callback.onAddNetworkFailure(err);
                return;
            case 1:
                callback.onArmFailsafeFailure(err);
                return;
            case 2:
                callback.onCloseBleFailure(err);
                return;
            case 3:
                callback.onConnectDeviceFailure(err);
                return;
            case 4:
                callback.onConnectBleFailure(err);
                return;
            case 5:
                callback.onCreateFabricFailure(err);
                return;
            case 6:
                callback.onCreateThreadNetworkFailure(err);
                return;
            case 7:
                callback.onDisarmFailsafeFailure(err);
                return;
            case 8:
                callback.onDisableConnectionMonitorFailure(err);
                return;
            case 9:
                callback.onDisableNetworkFailure(err);
                return;
            case 10:
                callback.onEnableConnectionMonitorFailure(err);
                return;
            case 11:
                callback.onEnableNetworkFailure(err);
                return;
            case 12:
                // This case has no failure callback; the error is only logged, and the callback
                // hears nothing.
                Log2.logWithCause(logger.atSevere(), "Received error on enumerate_devices operation.", '\u02c6', err);
                return;
            case 13:
                callback.onGetCameraAuthDataFailure(err);
                return;
            case 14:
                callback.onGetFabricConfigFailure(err);
                return;
            case 15:
                callback.onGetLastNetworkProvisioningResultFailure(err);
                return;
            case 16:
                callback.onGetNetworksFailure(err);
                return;
            case 17:
                callback.onGetRendezvousModeFailure(err);
                return;
            case 18:
                callback.onGetWirelessRegulatoryConfigFailure(err);
                return;
            case 19:
                callback.onHushFailure(err);
                return;
            case 20:
                callback.onIdentifyFailure(err);
                return;
            case 21:
                callback.onJoinFabricFailure(err);
                return;
            case 22:
                callback.onLeaveFabricFailure(err);
                return;
            case 23:
                callback.onPairTokenFailure(err);
                return;
            case 24:
                callback.onRemotePassiveRendezvousFailure(err);
                return;
            case 25:
                callback.onPingFailure(err);
                return;
            case 26:
                callback.onReconnectDeviceFailure(err);
                return;
            case 27:
                callback.onRegisterServicePairAccountFailure(err);
                return;
            case 28:
                callback.onRemoveNetworkFailure(err);
                return;
            case 29:
                callback.onRendezvousFailure(err);
                return;
            case 30:
                callback.onResetConfigFailure(err);
                return;
            case 31:
                callback.onScanNetworksFailure(err);
                return;
            case 32:
                callback.onSetRendezvousModeFailure(err);
                return;
            case 33:
                callback.onSetWirelessRegulatoryConfigFailure(err);
                return;
            case 34:
                callback.onStartSystemTestFailure(err);
                return;
            case 35:
                callback.onStopSystemTestFailure(err);
                return;
            case 36:
                callback.onTestNetworkFailure(err);
                return;
            case 37:
                callback.onUnpairTokenFailure(err);
                return;
            case 38:
                callback.onUnregisterServiceFailure(err);
                return;
            case 39:
                callback.onUpdateNetworkFailure(err);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onGetCameraAuthDataComplete(String macAddress, String authData) {
        clearPendingOperation();
        if (callback != null) {
            callback.onGetCameraAuthDataComplete(macAddress, authData);
        }
    }

    @Override
    public final void onGetFabricConfigComplete(byte[] fabricConfig) {
        clearPendingOperation();
        if (callback != null) {
            callback.onGetFabricConfigComplete(fabricConfig);
        }
    }

    @Override
    public final void onGetLastNetworkProvisioningResultComplete() {
      clearPendingOperation();
      if (callback != null) {
        callback.onGetLastNetworkProvisioningResultComplete();
      }
    }

    @Override
    public final void onGetNetworksComplete(NetworkInfo[] networks) {
        clearPendingOperation();
        if (callback != null) {
            // Null or partly unconvertible arrays are handled by convertNetworks, so the callback
            // always gets a non-null list, possibly an empty one.
            callback.onGetNetworksComplete(convertNetworks(networks));
        }
    }

    @Override
    public final void onGetRendezvousModeComplete(EnumSet<RendezvousMode> rendezvousModeFlags) {
        clearPendingOperation();
        if (callback != null) {
            // Only two Weave modes are mapped and any other mode in the set is ignored, so
            // {EnableWiFiRendezvousNetwork, EnableThreadRendezvous} becomes {ENABLE_SOFT_AP,
            // ENABLE_THREAD_JOINING} and an empty set stays empty; a null set would throw
            // NullPointerException at the first contains call.
            EnumSet<RendezvousFlag> flags = EnumSet.noneOf(RendezvousFlag.class);
            if (rendezvousModeFlags.contains(RendezvousMode.EnableWiFiRendezvousNetwork)) {
                flags.add(RendezvousFlag.ENABLE_SOFT_AP);
            }
            if (rendezvousModeFlags.contains(RendezvousMode.EnableThreadRendezvous)) {
                flags.add(RendezvousFlag.ENABLE_THREAD_JOINING);
            }
            callback.onGetRendezvousModeComplete(flags);
        }
    }

    @Override
    public final void onGetWirelessRegulatoryConfigComplete(WirelessRegulatoryConfig config) {
        clearPendingOperation();
        if (callback != null) {
            String curRegDomain = config.RegDomain;
            WirelessOperatingLocation opLocation = config.OpLocation;
            WirelessConfig.Location location;
            // Maps by declaration order of WirelessOperatingLocation.
            switch (opLocation.ordinal()) {
                case 0:
                    location = WirelessConfig.Location.UNSPECIFIED;
                    break;
                case 1:
                    location = WirelessConfig.Location.UNKNOWN;
                    break;
                case 2:
                    location = WirelessConfig.Location.INDOOR;
                    break;
                case 3:
                    location = WirelessConfig.Location.OUTDOOR;
                    break;
                default:
                    // An operating location beyond the four mapped ordinals throws out of this
                    // handler after pendingOperation has already been cleared, so the callback
                    // receives neither a completion nor a failure.
                    throw new IllegalArgumentException("Unknown location: " + opLocation);
            }
            // Copying into a HashSet drops duplicates and order: supported domains {"US", "US",
            // "CA"} become a two-element set.
            Set<String> allowedRegDomains = new HashSet<>(Arrays.asList(config.SupportedRegDomains));
            callback.onGetWirelessRegulatoryConfigComplete(new WirelessConfig(curRegDomain,
                        location, allowedRegDomains));
        }
    }

    @Override
    public final void onHushComplete(byte result, byte[] hushResult) {
        clearPendingOperation();
        if (callback != null) {
            callback.onHushComplete(result, hushResult);
        }
    }

    @Override
    public final void onIdentifyDeviceComplete(WeaveDeviceDescriptor descriptor) {
        clearPendingOperation();
        if (callback != null) {
            callback.onIdentifyComplete(DeviceDescriptorConverter.wrap(descriptor));
        }
    }

    @Override
    public final void onJoinExistingFabricComplete() {
        clearPendingOperation();
        if (callback != null) {
            // Weave's join-existing-fabric completion is reported as a plain fabric join; its
            // failure counterpart is ordinal 21 in onError.
            callback.onJoinFabricComplete();
        }
    }

    @Override
    public final void onLeaveFabricComplete() {
        clearPendingOperation();
        if (callback != null) {
            callback.onLeaveFabricComplete();
        }
    }

    @Override
    public final void onNotifyWeaveConnectionClosed() {
        // The pending operation is left untouched here.
        if (callback != null) {
            // Because pendingOperation survives, a later completion or error is still attributed
            // to whichever operation was pending when the connection closed.
            callback.onNotifyWeaveConnectionClosed();
        }
    }

    @Override
    public final void onPairTokenComplete(byte[] pairingToken) {
        clearPendingOperation();
        if (callback != null) {
            callback.onPairTokenComplete(pairingToken);
        }
    }

    @Override
    public final void onPingComplete() {
        clearPendingOperation();
        if (callback != null) {
            callback.onPingComplete();
        }
    }

    @Override
    public final void onReconnectDeviceComplete() {
        clearPendingOperation();
        if (callback != null) {
            callback.onReconnectDeviceComplete();
        }
    }

    @Override
    public final void onRegisterServicePairAccountComplete() {
        clearPendingOperation();
        if (callback != null) {
            callback.onRegisterServicePairAccountComplete();
        }
    }

    @Override
    public final void onRemotePassiveRendezvousComplete() {
        clearPendingOperation();
        if (callback != null) {
            callback.onRemotePassiveRendezvousComplete();
        }
    }

    @Override
    public final void onRemoveNetworkComplete() {
        clearPendingOperation();
        if (callback != null) {
            callback.onRemoveNetworkComplete();
        }
    }

    @Override
    public final void onRendezvousDeviceComplete() {
        clearPendingOperation();
        if (callback != null) {
            callback.onRendezvousComplete();
        }
    }

    @Override
    public final void onResetConfigComplete() {
        clearPendingOperation();
        if (callback != null) {
            callback.onResetConfigComplete();
        }
    }

    @Override
    public final void onScanNetworksComplete(NetworkInfo[] networks) {
        clearPendingOperation();
        if (callback != null) {
            // Uses the same conversion as onGetNetworksComplete, so unconvertible scan results are
            // logged and left out instead of being forwarded.
            callback.onScanNetworksComplete(convertNetworks(networks));
        }
    }

    @Override
    public final void onSetRendezvousModeComplete() {
        clearPendingOperation();
        if (callback != null) {
            callback.onSetRendezvousModeComplete();
        }
    }

    @Override
    public final void onSetWirelessRegulatoryConfigComplete() {
        clearPendingOperation();
        if (callback != null) {
            callback.onSetWirelessRegulatoryConfigComplete();
        }
    }

    @Override
    public final void onStartSystemTestComplete() {
        clearPendingOperation();
        if (callback != null) {
            callback.onStartSystemTestComplete();
        }
    }

    @Override
    public final void onStopSystemTestComplete() {
        clearPendingOperation();
        if (callback != null) {
            callback.onStopSystemTestComplete();
        }
    }

    @Override
    public final void onTestNetworkConnectivityComplete() {
        clearPendingOperation();
        if (callback != null) {
            // Weave's connectivity-test completion is reported as onTestNetworkComplete; its
            // failure counterpart is ordinal 36 in onError.
            callback.onTestNetworkComplete();
        }
    }

    @Override
    public final void onUnpairTokenComplete() {
        clearPendingOperation();
        if (callback != null) {
            callback.onUnpairTokenComplete();
        }
    }

    @Override
    public final void onUnregisterServiceComplete() {
        clearPendingOperation();
        if (callback != null) {
            callback.onUnregisterServiceComplete();
        }
    }

    @Override
    public final void onUpdateNetworkComplete() {
        clearPendingOperation();
        if (callback != null) {
            callback.onUpdateNetworkComplete();
        }
    }

    /**
     * All fields start null, so until managerRef is assigned clearPendingOperation never touches a
     * handler, and until callback is assigned every event is dropped.
     */
    public DeviceCallbackForwarder() {}
}
