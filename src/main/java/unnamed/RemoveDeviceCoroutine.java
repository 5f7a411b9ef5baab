package unnamed;

import java.util.Iterator;
import java.util.Map;

/**
 * Suspend lambda that drops every deviceMap entry keyed by the given device. It never suspends.
 */
@CoroutineMetadata(b = "com.google.android.apps.wifisetup.app.repository.BootstrapDeviceRepositoryImpl$startPolling$1$1", c = "BootstrapDeviceRepositoryImpl.kt", d = "invokeSuspend", e = {})
final class RemoveDeviceCoroutine extends SuspendLambdaBase implements SuspendFunction2 {
    final BootstrapDeviceRepositoryImpl repository;
    final BootstrapHomeDevice device;

    public RemoveDeviceCoroutine(BootstrapDeviceRepositoryImpl bootstrapDeviceRepositoryImpl, BootstrapHomeDevice bootstrapHomeDevice, Continuation continuation) {
        super(continuation);
        this.repository = bootstrapDeviceRepositoryImpl;
        this.device = bootstrapHomeDevice;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RemoveDeviceCoroutine(this.repository, this.device, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke runs a fresh copy created with the new continuation.
        Continuation continuation = create((CoroutineScope) obj, (Continuation) obj2);
        VoidValue unit = VoidValue.INSTANCE;
        return ((RemoveDeviceCoroutine) continuation).invokeSuspend(unit);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineState coroutineSuspended = CoroutineState.COROUTINE_SUSPENDED;
        // A failure passed in on resume is rethrown before any work is done.
        Preconditions2.throwOnFailure(obj);
        BootstrapDeviceRepositoryImpl bootstrapDeviceRepositoryImpl = this.repository;
        BootstrapHomeDevice bootstrapHomeDevice = this.device;
        Iterator it = bootstrapDeviceRepositoryImpl.deviceMap.entrySet().iterator();
        while (it.hasNext()) {
            if (ObjectUtils.equal((BootstrapHomeDevice) ((Map.Entry) it.next()).getKey(), bootstrapHomeDevice)) {
                // Removing through the iterator avoids ConcurrentModificationException and removes
                // all matching keys, not just the first.
                it.remove();
            }
        }
        return VoidValue.INSTANCE;
    }
}
