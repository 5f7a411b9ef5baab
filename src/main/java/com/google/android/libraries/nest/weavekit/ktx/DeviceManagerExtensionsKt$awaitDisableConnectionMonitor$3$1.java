/*
 * Converts the disable-connection-monitor callbacks into a single resume of the stored
 * continuation, tagged DISABLE_CONNECTION_MONITOR so the receiver can tell which operation
 * finished.
 */
package com.google.android.libraries.nest.weavekit.ktx;

import com.google.android.libraries.nest.weavekit.SimpleDeviceManagerCallback;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class DeviceManagerExtensionsKt$awaitDisableConnectionMonitor$3$1 extends SimpleDeviceManagerCallback {
    final Continuation continuation;

    public DeviceManagerExtensionsKt$awaitDisableConnectionMonitor$3$1(Continuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public void onDisableConnectionMonitorComplete() {
        Continuation continuation = this.continuation;
        // No data comes back from this operation, hence Unit as the success value.
        continuation.resumeWith(new OperationResult.Success(Operation.DISABLE_CONNECTION_MONITOR, Unit.INSTANCE));
    }

    @Override
    public void onDisableConnectionMonitorFailure(Throwable th) {
        // Throws NullPointerException on a null throwable, so nothing is resumed in that case.
        th.getClass();
        Continuation continuation = this.continuation;
        continuation.resumeWith(new OperationResult.Failure(Operation.DISABLE_CONNECTION_MONITOR, th));
    }
}
