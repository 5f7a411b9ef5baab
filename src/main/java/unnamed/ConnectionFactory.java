/*
 * Builds a BleConnection from the context, device, setup config, failure environment, event logger
 * and discoverer captured at construction. SessionRegistry hands it to computeIfAbsent, so it runs
 * only when no connection is registered yet for the key.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.util.Pair;

import java.util.function.Function;

public final class ConnectionFactory implements Function
{
    public final Context context;
    public final BluetoothDevice device;
    public final SetupExtension config;
    public final ScriptEnvironment onFailure;
    public final BootstrapEventLogger pool;
    public final ServiceDiscoverer sessionStore;

    @Override
    public final Object apply(Object o) {
        final Context context = this.context;
        final BluetoothDevice bluetoothDevice = this.device;
        final SetupExtension setupExtension = this.config;
        final ScriptEnvironment scriptEnvironment = this.onFailure;
        final BootstrapEventLogger bootstrapEventLogger = this.pool;
        final ServiceDiscoverer discoverer = this.sessionStore;
        final Pair pair = (Pair)o;
        return new BleConnection(context, bluetoothDevice, setupExtension, scriptEnvironment, bootstrapEventLogger, discoverer, null, null, null);
    }

    /**
     * Captures the collaborators that every connection built by apply will share.
     */
    public ConnectionFactory(final Context context, final BluetoothDevice device, final SetupExtension config, final ScriptEnvironment onFailure, final BootstrapEventLogger pool, final ServiceDiscoverer sessionStore, final byte[] array, final byte[] array2, final byte[] array3) {
        this.context = context;
        this.device = device;
        this.config = config;
        this.onFailure = onFailure;
        this.pool = pool;
        this.sessionStore = sessionStore;
    }
}
