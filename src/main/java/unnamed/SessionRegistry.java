/*
 * Shares one BleConnection per device and session id across all registrations, keeping the pool in
 * a static map and synchronizing on that map. Each construction fills in a missing client id,
 * looks up or builds the connection through ConnectionFactory, and raises its reference count.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.util.Pair;

import java.util.HashMap;
import java.util.Map;

public final class SessionRegistry
{
    public static final Map sessions;
    public BleConnection session;

    static {
        sessions = new HashMap();
    }

    public SessionRegistry(final Context context, final BluetoothDevice device, final SetupExtension setupConfig, final DeviceInfo eurekaInfo, final ScriptEnvironment onFailure, final BootstrapEventLogger pool, final ServiceDiscoverer sessionStore, final byte[] array, final byte[] array2, final byte[] array3) {
        synchronized (SessionRegistry.sessions) {
            // Pair equality compares both members, so the same device with a different sessionId
            // gets a separate connection.
            final Pair pair = new Pair(device, setupConfig.sessionId);
            if (eurekaInfo != null && setupConfig.clientId == null) {
                // Set before the lookup so a newly built connection sees the client id; a clientId
                // that is already set is kept.
                setupConfig.clientId = eurekaInfo.clientId;
            }
            // One shared connection per device and session, reference counted
            final BleConnection bleConnection = (BleConnection)SessionRegistry.sessions.computeIfAbsent(pair, new ConnectionFactory(context, device, setupConfig, onFailure, pool, sessionStore, null, null, null));
            // Done inside the lock, so two registries for the same device and session share one
            // connection whose refCount went up twice.
            ++bleConnection.refCount;
            this.session = bleConnection;
        }
    }
}
