package unnamed;

import com.google.android.libraries.nest.weavekit.DeviceManager;
import com.google.android.libraries.nest.weavekit.ktx.DeviceManagerExtensionsKt$enumerateDevicesFlow$2$1;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.channels.ProduceKt;
import kotlinx.coroutines.channels.ProducerScope;

/**
 * The producer of enumerateDevicesFlow: sets a callback that sends each enumeration response into
 * the flow, then keeps the flow open until its collector stops, and stops the enumeration then.
 * label 0 is the first run, 1 the resumption after the flow closed.
 */
public final class EnumerateDevicesBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    private Object producer;
    int label;
    final DeviceManager deviceManager;

    public EnumerateDevicesBlock(DeviceManager deviceManager, Continuation continuation) {
        super(2, continuation);
        this.deviceManager = deviceManager;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        EnumerateDevicesBlock block = new EnumerateDevicesBlock(this.deviceManager, continuation);
        block.producer = obj;
        return block;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((EnumerateDevicesBlock) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Preconditions2.throwOnFailure(obj);
        if (this.label != 0) {
            return Unit.INSTANCE;
        }
        this.label = 1;
        ProducerScope scope = (ProducerScope) this.producer;
        this.deviceManager.setCallback(new DeviceManagerExtensionsKt$enumerateDevicesFlow$2$1(scope));
        DeviceManager manager = this.deviceManager;
        return ProduceKt.awaitClose(scope, () -> {
            manager.stopDeviceEnumeration();
            return Unit.INSTANCE;
        }, this);
    }
}
