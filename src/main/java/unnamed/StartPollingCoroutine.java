package unnamed;

import java.util.concurrent.CancellationException;

/**
 * State machine for the polling loop. label 0 is the first run, 1 resumes after device removal and
 * ends polling, and 2 resumes after the per-round suspension and loops again. scope is stored
 * before each suspension so it survives resumption.
 */
@CoroutineMetadata(b = "com.google.android.apps.wifisetup.app.repository.BootstrapDeviceRepositoryImpl$startPolling$1", c = "BootstrapDeviceRepositoryImpl.kt", d = "invokeSuspend", e = {294, 299})
final class StartPollingCoroutine extends SuspendLambdaBase implements SuspendFunction2 {
    private Object scope;
    int label;
    final BootstrapDeviceRepositoryImpl repository;
    final BootstrapHomeDevice device;

    public StartPollingCoroutine(BootstrapDeviceRepositoryImpl bootstrapDeviceRepositoryImpl, BootstrapHomeDevice bootstrapHomeDevice, Continuation continuation) {
        super(continuation);
        this.repository = bootstrapDeviceRepositoryImpl;
        this.device = bootstrapHomeDevice;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        StartPollingCoroutine startPollingCoroutine = new StartPollingCoroutine(this.repository, this.device, continuation);
        // Keeps the scope passed to invoke so the loop can check its Job and later cancel it.
        startPollingCoroutine.scope = obj;
        return startPollingCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Continuation continuation = create((CoroutineScope) obj, (Continuation) obj2);
        VoidValue unit = VoidValue.INSTANCE;
        return ((StartPollingCoroutine) continuation).invokeSuspend(unit);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            CoroutineState coroutineSuspended = CoroutineState.COROUTINE_SUSPENDED;
            Object coroutineScope;
            resumedFromRemoval: {
                int i = this.label;
                if (i == 0) {
                    Preconditions2.throwOnFailure(obj);
                    coroutineScope = this.scope;
                } else if (i == 1) {
                    coroutineScope = this.scope;
                    Preconditions2.throwOnFailure(obj);
                    // Removal finished while suspended, so go straight to cancelling the scope.
                    break resumedFromRemoval;
                } else {
                    coroutineScope = this.scope;
                    Preconditions2.throwOnFailure(obj);
                }
                while (true) {
                    coroutineScope.getClass();
                    Job job = (Job) ((CoroutineScope) coroutineScope).getCoroutineContext().get(Job.KEY);
                    // A scope with no Job keeps polling. An inactive Job ends polling without
                    // cancelling anything.
                    if (job != null && !job.isActive()) {
                        return VoidValue.INSTANCE;
                    }
                    BootstrapDeviceRepositoryImpl bootstrapDeviceRepositoryImpl = this.repository;
                    // Without a loaded home graph, the device is removed on the dispatcher and
                    // polling stops by cancelling the scope.
                    if (!bootstrapDeviceRepositoryImpl.homeGraph.isLoaded()) {
                        CoroutineDispatcher dispatcher = bootstrapDeviceRepositoryImpl.dispatcher;
                        RemoveDeviceCoroutine removeDeviceCoroutine = new RemoveDeviceCoroutine(bootstrapDeviceRepositoryImpl, this.device, null);
                        this.scope = coroutineScope;
                        this.label = 1;
                        // If withContext finished without suspending, leave the loop and cancel at
                        // once. Otherwise resume later with label 1.
                        if (CollectionUtils.withContext(dispatcher, removeDeviceCoroutine, this) != coroutineSuspended) {
                            break;
                        }
                        return coroutineSuspended;
                    }
                    // Fire-and-forget logging. The round does not wait for it to finish.
                    CollectionUtils.launch((CoroutineScope) coroutineScope, bootstrapDeviceRepositoryImpl.dispatcher, new LogBootstrapQueryCoroutine(bootstrapDeviceRepositoryImpl, this.device, null), 2);
                    this.scope = coroutineScope;
                    this.label = 2;
                    CancellableContinuationImpl cancellable = new CancellableContinuationImpl(CollectionUtils.intercepted(this));
                    ParentHandle parentHandle = cancellable.installParentHandle();
                    // If the continuation already completed while the parent handle was installed,
                    // the handle is disposed and replaced so it is not kept.
                    if (parentHandle != null && !(cancellable.getState() instanceof IncompleteState)) {
                        parentHandle.dispose();
                        cancellable.parentHandle = NoOpHandle.INSTANCE;
                    }
                    CoroutineContext coroutineContext2 = cancellable.context;
                    coroutineContext2.getClass();
                    ContextElement element = coroutineContext2.get(ContextKey.KEY);
                    ContinuationInterceptor continuationInterceptor;
                    if (element instanceof ContinuationInterceptor) {
                        continuationInterceptor = (ContinuationInterceptor) element;
                    } else {
                        continuationInterceptor = null;
                    }
                    if (continuationInterceptor == null) {
                        // No interceptor in the context means Unconfined is used.
                        continuationInterceptor = Unconfined.INSTANCE;
                    }
                    continuationInterceptor.releaseInterceptedContinuation(cancellable);
                    AtomicState atomicState = cancellable.state;
                    while (true) {
                        Object result;
                        int decision = atomicState.state;
                        if (decision == 0) {
                            // Moving state 0 to 1 marks this side as suspended. Losing the race
                            // rereads the state.
                            if (cancellable.state.compareAndSet(0, 1)) {
                                if (cancellable.parentHandle == null) {
                                    cancellable.installParentHandle();
                                }
                                result = CoroutineState.COROUTINE_SUSPENDED;
                            } else {
                                continue;
                            }
                        } else if (decision == 2) {
                            Object state = cancellable.getState();
                            if (state instanceof CompletedExceptionally) {
                                Throwable th = ((CompletedExceptionally) state).cause;
                                if (DebugFlags.enabled) {
                                    throw StackTraceRecovery.recover(th, cancellable);
                                }
                                throw th;
                            }
                            // A cancellable resume still fails if the Job was cancelled in the
                            // meantime.
                            if (ResumeMode.isCancellableMode(cancellable.resumeMode)) {
                                Job job2 = (Job) cancellable.context.get(Job.KEY);
                                if (job2 != null && !job2.isActive()) {
                                    CancellationException cancellationException = job2.getCancellationException();
                                    cancellable.cancelWith(state, cancellationException);
                                    if (DebugFlags.enabled) {
                                        throw StackTraceRecovery.recover(cancellationException, cancellable);
                                    }
                                    throw cancellationException;
                                }
                            }
                            result = cancellable.getResult(state);
                        } else {
                            // Any other state means suspension was attempted twice.
                            throw new IllegalStateException("Already suspended");
                        }
                        // A non-suspended result is replaced by unit before the loop continues.
                        if (result != CoroutineState.COROUTINE_SUSPENDED) {
                            result = VoidValue.INSTANCE;
                        }
                        if (result != coroutineSuspended) {
                            break;
                        }
                        return coroutineSuspended;
                    }
                }
            }
            coroutineScope.getClass();
            Job job3 = (Job) ((CoroutineScope) coroutineScope).getCoroutineContext().get(Job.KEY);
            if (job3 == null) {
                // Cancelling needs a Job, so a scope without one is an error here.
                throw new IllegalStateException(ObjectUtils.concat("Scope cannot be cancelled because it does not have a job: ", coroutineScope));
            }
            // Cancelling the scope's Job is what ends polling.
            job3.cancel(null);
            return VoidValue.INSTANCE;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it, as Kotlin code may throw checked exceptions.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
