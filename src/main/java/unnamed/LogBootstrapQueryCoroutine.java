package unnamed;

/**
 * Launched in each polling round once the home graph is loaded. It only logs and changes no
 * repository state.
 */
@CoroutineMetadata(b = "com.google.android.apps.wifisetup.app.repository.BootstrapDeviceRepositoryImpl$startPolling$1$2", c = "BootstrapDeviceRepositoryImpl.kt", d = "invokeSuspend", e = {})
final class LogBootstrapQueryCoroutine extends SuspendLambdaBase implements SuspendFunction2 {
    final BootstrapDeviceRepositoryImpl repository;
    final BootstrapHomeDevice device;

    public LogBootstrapQueryCoroutine(BootstrapDeviceRepositoryImpl bootstrapDeviceRepositoryImpl, BootstrapHomeDevice bootstrapHomeDevice, Continuation continuation) {
        super(continuation);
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
        VoidValue unit = VoidValue.INSTANCE;
        return ((LogBootstrapQueryCoroutine) continuation).invokeSuspend(unit);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineState coroutineSuspended = CoroutineState.COROUTINE_SUSPENDED;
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
        return VoidValue.INSTANCE;
    }
}
