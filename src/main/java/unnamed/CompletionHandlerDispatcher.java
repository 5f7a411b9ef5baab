/*
 * Fans each Weave device-manager completion callback out to a group of EventListener observers and
 * then to one wrapped CompletionHandler. Every callback reads the listener collection held on the
 * EventDispatchingDeviceManager given at construction. It calls the matching method on each
 * listener with the same arguments, and only after that loop ends does it call the same method on
 * the delegate. Most callbacks walk the live collection directly; five of them (camera auth data,
 * get and set wireless regulatory config, pair token, unpair token) first copy it into an
 * ArrayList and index through the copy. Because the delegate call comes last, a listener that
 * throws ends the dispatch, and the delegate never sees that callback.
 */
package unnamed;

import com.google.android.libraries.nest.weavekit.EventListener;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.Iterator;

import nl.Weave.DeviceManager.NetworkInfo;
import nl.Weave.DeviceManager.WeaveDeviceDescriptor;
import nl.Weave.DeviceManager.WeaveDeviceManager;
import nl.Weave.DeviceManager.WirelessRegulatoryConfig;

/**
 * Every override is final and keeps one order: all listeners in iteration order, then the
 * delegate. So observers always see a result before the wrapped handler does, and a subclass
 * cannot change that order.
 */
final class CompletionHandlerDispatcher implements WeaveDeviceManager.CompletionHandler {
    /**
     * Receives every callback last and exactly once per callback, whether there are many listeners
     * or none. It is public, so other code can reach the wrapped handler directly.
     */
    public final WeaveDeviceManager.CompletionHandler delegate;
    /**
     * Holds the owning manager itself, not a copy of its listeners. The listeners field is read
     * again on each callback, so listeners added or removed between callbacks are seen by the next
     * dispatch.
     */
    final EventDispatchingDeviceManager listeners;

    /**
     * Neither argument is checked. A null manager throws on the first callback, when its listeners
     * field is read. A null delegate throws only after all listeners for that callback have
     * already run.
     */
    public CompletionHandlerDispatcher(EventDispatchingDeviceManager listenerlist, WeaveDeviceManager.CompletionHandler completionhandler) {
        listeners = listenerlist;
        delegate = completionhandler;
    }

    @Override
    public final void onAddNetworkComplete(long networkid) {
        // The iterator walks the live collection, not a copy. A listener that adds or removes
        // listeners while it is being called changes the very collection being walked, and the
        // outcome depends on the collection type the manager holds.
        Iterator iterator = listeners.listeners.iterator();
        // The do/while with an early break is an ordinary for-each loop. hasNext is tested before
        // every next, so an empty collection makes zero listener calls and goes straight to the
        // delegate.
        do {
            if (!iterator.hasNext()) {
                break;
            }
            ((EventListener)iterator.next()).onAddNetworkComplete(networkid);
        } while (true);
        // The delegate gets the same network id that every listener got. Since long is a
        // primitive, no listener can change the value the delegate sees.
        delegate.onAddNetworkComplete(networkid);
    }

    @Override
    public final void onArmFailSafeComplete() {
        // The same loop shape, repeated for a callback with no arguments. Here the only rule
        // carried over is that listeners run before the delegate.
        Iterator iterator = listeners.listeners.iterator();
        do {
            if (!iterator.hasNext()) {
                break;
            }
            ((EventListener)iterator.next()).onArmFailSafeComplete();
        } while (true);
        delegate.onArmFailSafeComplete();
    }

    @Override
    public final void onCloseBleComplete() {
        Iterator iterator = listeners.listeners.iterator();
        do {
            if (!iterator.hasNext()) {
                break;
            }
            ((EventListener)iterator.next()).onCloseBleComplete();
        } while (true);
        delegate.onCloseBleComplete();
    }

    @Override
    public final void onConnectBleComplete() {
        // The BLE connect and close callbacks are dispatched the same way; nothing here ties one
        // to the other or tracks connection state.
        Iterator iterator = listeners.listeners.iterator();
        do {
            if (!iterator.hasNext()) {
                break;
            }
            ((EventListener)iterator.next()).onConnectBleComplete();
        } while (true);
        delegate.onConnectBleComplete();
    }

    @Override
    public final void onConnectDeviceComplete() {
        Iterator iterator = listeners.listeners.iterator();
        do {
            if (!iterator.hasNext()) {
                break;
            }
            ((EventListener)iterator.next()).onConnectDeviceComplete();
        } while (true);
        delegate.onConnectDeviceComplete();
    }

    @Override
    public final void onCreateFabricComplete() {
        Iterator iterator = listeners.listeners.iterator();
        do {
            if (!iterator.hasNext()) {
                break;
            }
            ((EventListener)iterator.next()).onCreateFabricComplete();
        } while (true);
        delegate.onCreateFabricComplete();
    }

    @Override
    public final void onDeviceEnumerationResponse(WeaveDeviceDescriptor deviceDescriptor, String s) {
        // The descriptor and string are passed to every listener and then to the delegate as the
        // same references. If a listener changes the descriptor, later listeners and the delegate
        // see that change.
        Iterator iterator = listeners.listeners.iterator();
        do {
            if (!iterator.hasNext()) {
                break;
            }
            ((EventListener)iterator.next()).onDeviceEnumerationResponse(deviceDescriptor, s);
        } while (true);
        delegate.onDeviceEnumerationResponse(deviceDescriptor, s);
    }

    @Override
    public final void onDisableConnectionMonitorComplete() {
        Iterator iterator = listeners.listeners.iterator();
        do {
            if (!iterator.hasNext()) {
                break;
            }
            ((EventListener)iterator.next()).onDisableConnectionMonitorComplete();
        } while (true);
        delegate.onDisableConnectionMonitorComplete();
    }

    @Override
    public final void onDisableNetworkComplete() {
        Iterator iterator = listeners.listeners.iterator();
        do {
            if (!iterator.hasNext()) {
                break;
            }
            ((EventListener)iterator.next()).onDisableNetworkComplete();
        } while (true);
        delegate.onDisableNetworkComplete();
    }

    @Override
    public final void onDisarmFailSafeComplete() {
        Iterator iterator = listeners.listeners.iterator();
        do {
            if (!iterator.hasNext()) {
                break;
            }
            ((EventListener)iterator.next()).onDisarmFailSafeComplete();
        } while (true);
        delegate.onDisarmFailSafeComplete();
    }

    @Override
    public final void onEnableConnectionMonitorComplete() {
        Iterator iterator = listeners.listeners.iterator();
        do {
            if (!iterator.hasNext()) {
                break;
            }
            ((EventListener)iterator.next()).onEnableConnectionMonitorComplete();
        } while (true);
        delegate.onEnableConnectionMonitorComplete();
    }

    @Override
    public final void onEnableNetworkComplete() {
        Iterator iterator = listeners.listeners.iterator();
        do {
            if (!iterator.hasNext()) {
                break;
            }
            ((EventListener)iterator.next()).onEnableNetworkComplete();
        } while (true);
        delegate.onEnableNetworkComplete();
    }

    @Override
    public final void onError(Throwable throwable) {
        // Errors are broadcast just like successes: each listener gets the same Throwable, then
        // the delegate. If a listener throws while handling it, that new exception leaves this
        // method, and the original error never reaches the delegate.
        Iterator iterator = listeners.listeners.iterator();
        do {
            if (!iterator.hasNext()) {
                break;
            }
            ((EventListener)iterator.next()).onError(throwable);
        } while (true);
        delegate.onError(throwable);
    }

    @Override
    public final void onGetCameraAuthDataComplete(String first, String second) {
        // An empty collection skips the copy entirely. So the case with no listeners allocates
        // nothing before going on to the delegate.
        if (listeners.listeners.isEmpty()) {

        } else {
            // Copying first fixes who is called in this dispatch, even if listeners are added or
            // removed during it. With listeners A and B, if A removes B while being called, B is
            // still called, because the copy already holds it.
            ArrayList snapshot = new ArrayList(listeners.listeners);
            int i = 0;
            // j is taken once from the copy's size, so the loop runs exactly that many times. For
            // two listeners, i takes the values 0 and 1, then the loop stops at i == 2.
            int j = snapshot.size();
            while (i < j) {
                ((EventListener)snapshot.get(i)).onGetCameraAuthDataComplete(first, second);
                i++;
            }
        }
        // The delegate is called after the if/else whichever branch ran, so it sees this result
        // even when there are no listeners.
        delegate.onGetCameraAuthDataComplete(first, second);
    }

    @Override
    public final void onGetFabricConfigComplete(byte[] fabricConfig) {
        // The byte array is passed by reference. Any listener that writes into it changes the
        // contents that later listeners and the delegate receive.
        Iterator iterator = listeners.listeners.iterator();
        do {
            if (!iterator.hasNext()) {
                break;
            }
            ((EventListener)iterator.next()).onGetFabricConfigComplete(fabricConfig);
        } while (true);
        delegate.onGetFabricConfigComplete(fabricConfig);
    }

    @Override
    public final void onGetLastNetworkProvisioningResultComplete() {
        Iterator iterator = listeners.listeners.iterator();
        do {
            if (!iterator.hasNext()) {
                break;
            }
            ((EventListener)iterator.next()).onGetLastNetworkProvisioningResultComplete();
        } while (true);
        delegate.onGetLastNetworkProvisioningResultComplete();
    }

    @Override
    public final void onGetNetworksComplete(NetworkInfo networks[]) {
        // One NetworkInfo array object is handed to every listener and then to the delegate. Its
        // element order and contents are whatever the earlier recipients left in it.
        Iterator iterator = listeners.listeners.iterator();
        do {
            if (!iterator.hasNext()) {
                break;
            }
            ((EventListener)iterator.next()).onGetNetworksComplete(networks);
        } while (true);
        delegate.onGetNetworksComplete(networks);
    }

    @Override
    public final void onGetRendezvousModeComplete(EnumSet modes) {
        // The EnumSet is raw-typed here and is passed on as the same object. A listener that adds
        // or removes modes changes the set the delegate gets.
        Iterator iterator = listeners.listeners.iterator();
        do {
            if (!iterator.hasNext()) {
                break;
            }
            ((EventListener)iterator.next()).onGetRendezvousModeComplete(modes);
        } while (true);
        delegate.onGetRendezvousModeComplete(modes);
    }

    @Override
    public final void onGetWirelessRegulatoryConfigComplete(WirelessRegulatoryConfig config) {
        // Like the camera auth callback, this one copies the collection before notifying. So
        // changes to the listener list made during the call do not affect this dispatch.
        if (listeners.listeners.isEmpty()) {

        } else {
            ArrayList snapshot = new ArrayList(listeners.listeners);
            int i = 0;
            int j = snapshot.size();
            while (i < j) {
                ((EventListener)snapshot.get(i)).onGetWirelessRegulatoryConfigComplete(config);
                i++;
            }
        }
        delegate.onGetWirelessRegulatoryConfigComplete(config);
    }

    @Override
    public final void onHushComplete(byte value, byte[] bytes) {
        // The byte value is copied into each call, so listeners cannot change it. The array,
        // though, is one shared object across all listeners and the delegate.
        Iterator iterator = listeners.listeners.iterator();
        do {
            if (!iterator.hasNext()) {
                break;
            }
            ((EventListener)iterator.next()).onHushComplete(value, bytes);
        } while (true);
        delegate.onHushComplete(value, bytes);
    }

    @Override
    public final void onIdentifyDeviceComplete(WeaveDeviceDescriptor deviceDescriptor) {
        // The same descriptor reference flows through every listener to the delegate, just as in
        // the enumeration response.
        Iterator iterator = listeners.listeners.iterator();
        do {
            if (!iterator.hasNext()) {
                break;
            }
            ((EventListener)iterator.next()).onIdentifyDeviceComplete(deviceDescriptor);
        } while (true);
        delegate.onIdentifyDeviceComplete(deviceDescriptor);
    }

    @Override
    public final void onJoinExistingFabricComplete() {
        Iterator iterator = listeners.listeners.iterator();
        do {
            if (!iterator.hasNext()) {
                break;
            }
            ((EventListener)iterator.next()).onJoinExistingFabricComplete();
        } while (true);
        delegate.onJoinExistingFabricComplete();
    }

    @Override
    public final void onLeaveFabricComplete() {
        Iterator iterator = listeners.listeners.iterator();
        do {
            if (!iterator.hasNext()) {
                break;
            }
            ((EventListener)iterator.next()).onLeaveFabricComplete();
        } while (true);
        delegate.onLeaveFabricComplete();
    }

    @Override
    public final void onNotifyWeaveConnectionClosed() {
        Iterator iterator = listeners.listeners.iterator();
        do {
            if (!iterator.hasNext()) {
                break;
            }
            ((EventListener)iterator.next()).onNotifyWeaveConnectionClosed();
        } while (true);
        delegate.onNotifyWeaveConnectionClosed();
    }

    @Override
    public final void onPairTokenComplete(byte[] bytes) {
        // With no listeners this branch does nothing, and control falls through to the delegate
        // call below.
        if (listeners.listeners.isEmpty()) {

        } else {
            // The snapshot copy holds the same listener objects, not clones. A listener's own
            // state changes are still visible to it when it is called.
            ArrayList snapshot = new ArrayList(listeners.listeners);
            int i = 0;
            int j = snapshot.size();
            while (i < j) {
                ((EventListener)snapshot.get(i)).onPairTokenComplete(bytes);
                i++;
            }
        }

        // This stays after the loop, so the delegate learns the pairing result only once every
        // observer has handled it.
        delegate.onPairTokenComplete(bytes);
    }

    @Override
    public final void onPingComplete() {
        Iterator iterator = listeners.listeners.iterator();
        do {
            if (!iterator.hasNext()) {
                break;
            }
            ((EventListener)iterator.next()).onPingComplete();
        } while (true);
        delegate.onPingComplete();
    }

    @Override
    public final void onReconnectDeviceComplete() {
        Iterator iterator = listeners.listeners.iterator();
        do {
            if (!iterator.hasNext()) {
                break;
            }
            ((EventListener)iterator.next()).onReconnectDeviceComplete();
        } while (true);
        delegate.onReconnectDeviceComplete();
    }

    @Override
    public final void onRegisterServicePairAccountComplete() {
        Iterator iterator = listeners.listeners.iterator();
        do {
            if (!iterator.hasNext()) {
                break;
            }
            ((EventListener)iterator.next()).onRegisterServicePairAccountComplete();
        } while (true);
        delegate.onRegisterServicePairAccountComplete();
    }

    @Override
    public final void onRemotePassiveRendezvousComplete() {
        Iterator iterator = listeners.listeners.iterator();
        do {
            if (!iterator.hasNext()) {
                break;
            }
            ((EventListener)iterator.next()).onRemotePassiveRendezvousComplete();
        } while (true);
        delegate.onRemotePassiveRendezvousComplete();
    }

    @Override
    public final void onRemoveNetworkComplete() {
        Iterator iterator = listeners.listeners.iterator();
        do {
            if (!iterator.hasNext()) {
                break;
            }
            ((EventListener)iterator.next()).onRemoveNetworkComplete();
        } while (true);
        delegate.onRemoveNetworkComplete();
    }

    @Override
    public final void onRendezvousDeviceComplete() {
        Iterator iterator = listeners.listeners.iterator();
        do {
            if (!iterator.hasNext()) {
                break;
            }
            ((EventListener)iterator.next()).onRendezvousDeviceComplete();
        } while (true);
        delegate.onRendezvousDeviceComplete();
    }

    @Override
    public final void onResetConfigComplete() {
        Iterator iterator = listeners.listeners.iterator();
        do {
            if (!iterator.hasNext()) {
                break;
            }
            ((EventListener)iterator.next()).onResetConfigComplete();
        } while (true);
        delegate.onResetConfigComplete();
    }

    @Override
    public final void onScanNetworksComplete(NetworkInfo networks[]) {
        // Scan results are dispatched the same way as the stored-network list above, sharing one
        // array among all recipients.
        Iterator iterator = listeners.listeners.iterator();
        do {
            if (!iterator.hasNext()) {
                break;
            }
            ((EventListener)iterator.next()).onScanNetworksComplete(networks);
        } while (true);
        delegate.onScanNetworksComplete(networks);
    }

    @Override
    public final void onSetRendezvousModeComplete() {
        Iterator iterator = listeners.listeners.iterator();
        do {
            if (!iterator.hasNext()) {
                break;
            }
            ((EventListener)iterator.next()).onSetRendezvousModeComplete();
        } while (true);
        delegate.onSetRendezvousModeComplete();
    }

    @Override
    public final void onSetWirelessRegulatoryConfigComplete() {
        // Even with no arguments to pass, this callback takes a snapshot, so its dispatch is not
        // affected by listener-list changes made during it.
        if (listeners.listeners.isEmpty()) {

        } else {
            // The copy is sized from the collection at this moment, so a listener registered
            // during the loop is first called on a later callback.
            ArrayList snapshot = new ArrayList(listeners.listeners);
            int i = 0;
            int j = snapshot.size();
            while (i < j) {
                ((EventListener)snapshot.get(i)).onSetWirelessRegulatoryConfigComplete();
                i++;
            }
        }

        delegate.onSetWirelessRegulatoryConfigComplete();
    }

    @Override
    public final void onStartSystemTestComplete() {
        Iterator iterator = listeners.listeners.iterator();
        do {
            if (!iterator.hasNext()) {
                break;
            }
            ((EventListener)iterator.next()).onStartSystemTestComplete();
        } while (true);
        delegate.onStartSystemTestComplete();
    }

    @Override
    public final void onStopSystemTestComplete() {
        Iterator iterator = listeners.listeners.iterator();
        do {
            if (!iterator.hasNext()) {
                break;
            }
            ((EventListener)iterator.next()).onStopSystemTestComplete();
        } while (true);
        delegate.onStopSystemTestComplete();
    }

    @Override
    public final void onTestNetworkConnectivityComplete() {
        Iterator iterator = listeners.listeners.iterator();
        do {
            if (!iterator.hasNext()) {
                break;
            }
            ((EventListener)iterator.next()).onTestNetworkConnectivityComplete();
        } while (true);
        delegate.onTestNetworkConnectivityComplete();
    }

    @Override
    public final void onUnpairTokenComplete() {
        // The empty check skips the allocation, just as in the other snapshot callbacks.
        if (listeners.listeners.isEmpty()) {

        } else {
            ArrayList snapshot = new ArrayList(listeners.listeners);
            int i = 0;
            int j = snapshot.size();
            // The loop bound is fixed, so a listener removing itself or others cannot shorten or
            // lengthen this pass.
            while (i < j) {
                ((EventListener)snapshot.get(i)).onUnpairTokenComplete();
                i++;
            }
        }
        // The delegate runs last, once per callback, whatever happened in the listener loop,
        // unless a listener threw.
        delegate.onUnpairTokenComplete();
    }

    @Override
    public final void onUnregisterServiceComplete() {
        Iterator iterator = listeners.listeners.iterator();
        do {
            if (!iterator.hasNext()) {
                break;
            }
            ((EventListener)iterator.next()).onUnregisterServiceComplete();
        } while (true);
        delegate.onUnregisterServiceComplete();
    }

    @Override
    public final void onUpdateNetworkComplete() {
        // The final callback follows the same order as the rest: each listener in iteration order,
        // then the delegate.
        Iterator iterator = listeners.listeners.iterator();
        do {
            if (!iterator.hasNext()) {
                break;
            }
            ((EventListener)iterator.next()).onUpdateNetworkComplete();
        } while (true);
        delegate.onUpdateNetworkComplete();
    }
}
