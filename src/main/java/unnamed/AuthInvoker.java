package unnamed;

import android.bluetooth.BluetoothGatt;

import com.google.android.libraries.nest.weavekit.Auth;
import com.google.android.libraries.nest.weavekit.DeviceFilter;
import com.google.android.libraries.nest.weavekit.DeviceManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Starts an authenticated operation of awaitConnect or awaitRendezvous: kind 1 connects over the
 * given Bluetooth GATT connection, kind 0 rendezvouses with a device the filter matches.
 */
public final class AuthInvoker implements Function1 {
    private final Auth auth;
    private final Object target;
    private final int kind;

    public AuthInvoker(Auth auth, Object target, int kind) {
        this.auth = auth;
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object deviceManager) {
        if (kind == 1) {
            ((DeviceManager) deviceManager).connect(auth, (BluetoothGatt) target);
        } else {
            ((DeviceManager) deviceManager).rendezvous(auth, (DeviceFilter) target);
        }
        return Unit.INSTANCE;
    }
}
