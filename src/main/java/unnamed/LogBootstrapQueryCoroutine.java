/*
 * Coroutine body for one polling round. It checks the repository's home graph and the home
 * device's address before calling queryBootstrapDevices. It has no suspension point, so it
 * finishes within one invokeSuspend call and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Launched in each polling round once the home graph is loaded: queries the home device for its
 * bootstrap devices, or logs why it cannot.
 */
@DebugMetadata(c = "com.google.android.apps.wifisetup.app.repository.BootstrapDeviceRepositoryImpl$startPolling$1$2", f = "BootstrapDeviceRepositoryImpl.kt", m = "invokeSuspend", l = {})
final class LogBootstrapQueryCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Captured at construction and passed on to each new instance made by create.
    final BootstrapDeviceRepositoryImpl repository;
    final BootstrapHomeDevice device;

    public LogBootstrapQueryCoroutine(BootstrapDeviceRepositoryImpl bootstrapDeviceRepositoryImpl, BootstrapHomeDevice bootstrapHomeDevice, Continuation continuation) {
        // Arity 2 matches the scope and continuation that invoke receives.
        super(2, continuation);
        this.repository = bootstrapDeviceRepositoryImpl;
        this.device = bootstrapHomeDevice;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LogBootstrapQueryCoroutine(this.repository, this.device, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke builds a fresh instance bound to the given continuation and runs it at once, so
        // each launch runs on its own copy.
        Continuation continuation = create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        return ((LogBootstrapQueryCoroutine) continuation).invokeSuspend(unit);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Preconditions2.throwOnFailure(obj);
        BootstrapDeviceRepositoryImpl bootstrapDeviceRepositoryImpl = this.repository;
        BootstrapHomeDevice bootstrapHomeDevice = this.device;
        // Logs warning code 328 without a loaded home graph and severe code 329 for a home device
        // without an IP address; otherwise the query runs.
        if (!bootstrapDeviceRepositoryImpl.homeGraph.isLoaded()) {
            ((LogBuilder) ((LogBuilder) bootstrapDeviceRepositoryImpl.logger.atWarning()).withCode(LogCodes.forCode(328))).log("Cannot query for bootstrap devices until HomeGraph is loaded.");
        } else if (bootstrapHomeDevice.ipAddress.length() != 0) {
            // Reached only when the graph is loaded and ipAddress has a non-zero length; the query
            // itself runs in the repository.
            bootstrapDeviceRepositoryImpl.queryBootstrapDevices(bootstrapHomeDevice);
        } else {
            ((LogBuilder) ((LogBuilder) bootstrapDeviceRepositoryImpl.logger.atSevere()).withCode(LogCodes.forCode(329))).logWithArgs("querying for bootstrap devices but host device has no ip addresses: %s", bootstrapHomeDevice);
        }
        // Always Unit; with no suspension point there is no label state to keep.
        return Unit.INSTANCE;
    }
}
