/*
 * Holds the credentials, device id and address up front, so the later call with a device manager
 * only has to issue connect with them and return Kotlin's Unit.
 */
package unnamed;

import com.google.android.libraries.nest.weavekit.Auth;
import com.google.android.libraries.nest.weavekit.DeviceId;
import com.google.android.libraries.nest.weavekit.DeviceManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Starts awaitConnect's operation for a device id at an IP address. */
public final class ConnectDeviceInvoker implements Function1 {
    private final Auth auth;
    private final DeviceId deviceId;
    private final String address;

    public ConnectDeviceInvoker(Auth auth, DeviceId deviceId, String address) {
        this.auth = auth;
        this.deviceId = deviceId;
        this.address = address;
    }

    /**
     * The argument must be a DeviceManager; anything else fails the cast.
     */
    @Override
    public Object invoke(Object deviceManager) {
        ((DeviceManager) deviceManager).connect(auth, deviceId, address);
        return Unit.INSTANCE;
    }
}
