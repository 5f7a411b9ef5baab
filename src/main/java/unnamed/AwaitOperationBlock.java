package unnamed;

import com.google.android.libraries.nest.weavekit.DeviceManager;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The body of every await* operation: sets the callback the factory makes for this coroutine on the
 * device manager, starts the operation with the invoker and suspends until the callback resumes it
 * with the OperationResult. label 0 is the first run, 1 the resumption.
 */
public final class AwaitOperationBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    int label;
    final DeviceManager deviceManager;
    final Function1 callbackFactory;
    final Function1 invoker;

    public AwaitOperationBlock(DeviceManager deviceManager, Function1 callbackFactory, Function1 invoker, Continuation continuation) {
        super(2, continuation);
        this.deviceManager = deviceManager;
        this.callbackFactory = callbackFactory;
        this.invoker = invoker;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AwaitOperationBlock(this.deviceManager, this.callbackFactory, this.invoker, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AwaitOperationBlock) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        if (this.label != 0) {
            Preconditions2.throwOnFailure(obj);
            return obj;
        }
        Preconditions2.throwOnFailure(obj);
        this.label = 1;
        SafeContinuation continuation = new SafeContinuation(IntrinsicsKt.intercepted(this));
        // The callback is in place before the operation starts, so no completion is missed.
        this.deviceManager.setCallback((DeviceManager.Callback) this.callbackFactory.invoke(continuation));
        this.invoker.invoke(this.deviceManager);
        // The result when the callback already ran, COROUTINE_SUSPENDED while it has not.
        return continuation.getOrThrow();
    }
}
