/*
 * Polling loop for one home device, written as a resumable state machine. Each round first returns
 * if the scope's Job is no longer active. With the home graph loaded, it launches a
 * LogBootstrapQueryCoroutine without waiting for it and then suspends for POLL_INTERVAL_MILLIS.
 * With the graph not loaded, it removes the device through RemoveDeviceCoroutine on the
 * repository's dispatcher and then cancels its own scope. label and scope are saved before each
 * suspension so the next invokeSuspend call resumes at the right point.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.Job;

@DebugMetadata(c = "com.google.android.apps.wifisetup.app.repository.BootstrapDeviceRepositoryImpl$startPolling$1", f = "BootstrapDeviceRepositoryImpl.kt", m = "invokeSuspend", l = {294, 299})
final class StartPollingCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // The CoroutineScope given to create, kept across suspensions because the loop reads its
    // context on every round.
    private Object scope;
    // 0 on the first run, 1 after resuming from the removal, 2 after resuming from the delay.
    // Example: a loaded graph goes 0, then 2, then 2 again on each round, until the graph is found
    // unloaded and label 1 leads to cancellation.
    int label;
    final BootstrapDeviceRepositoryImpl repository;
    final BootstrapHomeDevice device;

    public StartPollingCoroutine(BootstrapDeviceRepositoryImpl bootstrapDeviceRepositoryImpl, BootstrapHomeDevice bootstrapHomeDevice, Continuation continuation) {
        super(2, continuation);
        this.repository = bootstrapDeviceRepositoryImpl;
        this.device = bootstrapHomeDevice;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        StartPollingCoroutine startPollingCoroutine = new StartPollingCoroutine(this.repository, this.device, continuation);
        startPollingCoroutine.scope = obj;
        return startPollingCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Continuation continuation = create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        return ((StartPollingCoroutine) continuation).invokeSuspend(unit);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            Object coroutineScope;
            resumedFromRemoval: {
                int i = this.label;
                if (i == 0) {
                    Preconditions2.throwOnFailure(obj);
                    coroutineScope = this.scope;
                } else if (i == 1) {
                    coroutineScope = this.scope;
                    Preconditions2.throwOnFailure(obj);
                    // After the removal the loop is skipped and the scope is cancelled below.
                    break resumedFromRemoval;
                } else {
                    // Label 2 re-enters the loop just like a first run, starting the next round.
                    coroutineScope = this.scope;
                    Preconditions2.throwOnFailure(obj);
                }
                while (true) {
                    coroutineScope.getClass();
                    Job job = (Job) ((CoroutineScope) coroutineScope).getCoroutineContext().get(Job.Key);
                    // A scope without a Job keeps polling; one whose Job was cancelled or
                    // completed ends the loop with Unit.
                    if (job != null && !job.isActive()) {
                        return Unit.INSTANCE;
                    }
                    BootstrapDeviceRepositoryImpl bootstrapDeviceRepositoryImpl = this.repository;
                    if (!bootstrapDeviceRepositoryImpl.homeGraph.isLoaded()) {
                        CoroutineDispatcher dispatcher = bootstrapDeviceRepositoryImpl.dispatcher;
                        RemoveDeviceCoroutine removeDeviceCoroutine = new RemoveDeviceCoroutine(bootstrapDeviceRepositoryImpl, this.device, null);
                        this.scope = coroutineScope;
                        this.label = 1;
                        // If withContext returned without suspending, break leaves the loop and
                        // control reaches the cancellation below, just as a resume with label 1
                        // would.
                        if (BuildersKt.withContext(dispatcher, removeDeviceCoroutine, this) != coroutineSuspended) {
                            break;
                        }
                        return coroutineSuspended;
                    }
                    // The query runs concurrently in the same scope, so a slow query does not hold
                    // back the next round, and cancelling the scope's Job also cancels it.
                    BuildersKt.launch((CoroutineScope) coroutineScope, bootstrapDeviceRepositoryImpl.dispatcher, CoroutineStart.DEFAULT, new LogBootstrapQueryCoroutine(bootstrapDeviceRepositoryImpl, this.device, null));
                    this.scope = coroutineScope;
                    this.label = 2;
                    // Waits one polling interval before the next round.
                    if (DelayKt.delay(BootstrapDeviceRepositoryImpl.POLL_INTERVAL_MILLIS, this) == coroutineSuspended) {
                        return coroutineSuspended;
                    }
                }
            }
            coroutineScope.getClass();
            Job job3 = (Job) ((CoroutineScope) coroutineScope).getCoroutineContext().get(Job.Key);
            if (job3 == null) {
                // Cancelling needs a Job, so a scope without one throws IllegalStateException
                // here.
                throw new IllegalStateException(ObjectUtils.concat("Scope cannot be cancelled because it does not have a job: ", coroutineScope));
            }
            // Cancelling the scope's Job ends this polling loop and stops any queries still
            // running in the scope.
            job3.cancel(null);
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // Rethrows the original throwable unchanged rather than wrapping it.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it, as Kotlin code may throw checked exceptions.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
