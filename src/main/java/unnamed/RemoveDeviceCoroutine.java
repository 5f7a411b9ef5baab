/*
 * Coroutine body that removes the given home device from the repository's deviceMap.
 * StartPollingCoroutine runs it through withContext on the repository's dispatcher when the home
 * graph is not loaded, and then cancels its polling scope. It has no suspension point, so it
 * finishes in a single invokeSuspend call.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.google.android.apps.wifisetup.app.repository.BootstrapDeviceRepositoryImpl$startPolling$1$1", f = "BootstrapDeviceRepositoryImpl.kt", m = "invokeSuspend", l = {})
final class RemoveDeviceCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    final BootstrapDeviceRepositoryImpl repository;
    final BootstrapHomeDevice device;

    public RemoveDeviceCoroutine(BootstrapDeviceRepositoryImpl bootstrapDeviceRepositoryImpl, BootstrapHomeDevice bootstrapHomeDevice, Continuation continuation) {
        super(2, continuation);
        this.repository = bootstrapDeviceRepositoryImpl;
        this.device = bootstrapHomeDevice;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each run gets a new instance carrying the same repository and device.
        return new RemoveDeviceCoroutine(this.repository, this.device, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Continuation continuation = create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        return ((RemoveDeviceCoroutine) continuation).invokeSuspend(unit);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineSuspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        BootstrapDeviceRepositoryImpl bootstrapDeviceRepositoryImpl = this.repository;
        BootstrapHomeDevice bootstrapHomeDevice = this.device;
        // Removing through the iterator deletes entries during the scan. Calling remove on the map
        // inside this loop could instead fail on a standard map with
        // ConcurrentModificationException.
        Iterator it = bootstrapDeviceRepositoryImpl.deviceMap.entrySet().iterator();
        while (it.hasNext()) {
            // Every entry whose key ObjectUtils.equal reports equal to the device is removed; the
            // values are not examined.
            if (ObjectUtils.equal((BootstrapHomeDevice) ((Map.Entry) it.next()).getKey(), bootstrapHomeDevice)) {
                it.remove();
            }
        }
        return Unit.INSTANCE;
    }
}
