/*
 * Wraps one Weave call as a function of a DeviceManager. The constructor captures the auth, the
 * device id and both timeouts, and invoke passes them unchanged to remotePassiveRendezvous on the
 * manager it receives, then returns Unit.
 */
package unnamed;

import com.google.android.libraries.nest.weavekit.Auth;
import com.google.android.libraries.nest.weavekit.DeviceId;
import com.google.android.libraries.nest.weavekit.DeviceManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Starts awaitRemotePassiveRendezvous's operation for a device and its two timeouts. */
public final class RemotePassiveRendezvousInvoker implements Function1 {
    private final Auth auth;
    private final DeviceId deviceId;
    private final int rendezvousTimeout;
    private final int inactivityTimeout;

    public RemotePassiveRendezvousInvoker(Auth auth, DeviceId deviceId, int rendezvousTimeout, int inactivityTimeout) {
        this.auth = auth;
        this.deviceId = deviceId;
        this.rendezvousTimeout = rendezvousTimeout;
        this.inactivityTimeout = inactivityTimeout;
    }

    /**
     * The argument must be a DeviceManager, or the cast throws. The timeouts go in the order
     * rendezvous, then inactivity.
     */
    @Override
    public Object invoke(Object deviceManager) {
        ((DeviceManager) deviceManager).remotePassiveRendezvous(auth, deviceId, rendezvousTimeout, inactivityTimeout);
        return Unit.INSTANCE;
    }
}
