package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Launched in each polling round once the home graph is loaded. It only logs and changes no
 * repository state.
 */
@DebugMetadata(c = "com.google.android.apps.wifisetup.app.repository.BootstrapDeviceRepositoryImpl$startPolling$1$2", f = "BootstrapDeviceRepositoryImpl.kt", m = "invokeSuspend", l = {})
final class LogBootstrapQueryCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    final BootstrapDeviceRepositoryImpl repository;
    final BootstrapHomeDevice device;

    public LogBootstrapQueryCoroutine(BootstrapDeviceRepositoryImpl bootstrapDeviceRepositoryImpl, BootstrapHomeDevice bootstrapHomeDevice, Continuation continuation) {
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
        Continuation continuation = create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        return ((LogBootstrapQueryCoroutine) continuation).invokeSuspend(unit);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result is rethrown before logging.
        Preconditions2.throwOnFailure(obj);
        BootstrapDeviceRepositoryImpl bootstrapDeviceRepositoryImpl = this.repository;
        BootstrapHomeDevice bootstrapHomeDevice = this.device;
        // Logs warning code 328 or severe code 329, depending on whether ipAddress is empty. Both
        // branches return unit.
        if (bootstrapHomeDevice.ipAddress.length() != 0) {
            ((LogBuilder) ((LogBuilder) bootstrapDeviceRepositoryImpl.logger.atWarning()).withCode(LogCodes.forCode(328))).log("Cannot query for bootstrap devices until HomeGraph is loaded.");
        } else {
            ((LogBuilder) ((LogBuilder) bootstrapDeviceRepositoryImpl.logger.atSevere()).withCode(LogCodes.forCode(329))).logWithArgs("querying for bootstrap devices but host device has no ip addresses: %s", bootstrapHomeDevice);
        }
        return Unit.INSTANCE;
    }
}
