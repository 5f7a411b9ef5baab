/*
 * Maps the enable-connection-monitor callbacks onto one continuation, tagging both outcomes
 * ENABLE_CONNECTION_MONITOR.
 */
package com.google.android.libraries.nest.weavekit.ktx;

import com.google.android.libraries.nest.weavekit.SimpleDeviceManagerCallback;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class DeviceManagerExtensionsKt$awaitEnableConnectionMonitor$3$1 extends SimpleDeviceManagerCallback {
    /**
     * Shared by both callbacks, each of which resumes it.
     */
    final Continuation continuation;

    public DeviceManagerExtensionsKt$awaitEnableConnectionMonitor$3$1(Continuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public void onEnableConnectionMonitorComplete() {
        Continuation continuation = this.continuation;
        // Success carries Unit because the completion callback has no parameters.
        continuation.resumeWith(new OperationResult.Success(Operation.ENABLE_CONNECTION_MONITOR, Unit.INSTANCE));
    }

    @Override
    public void onEnableConnectionMonitorFailure(Throwable th) {
        // A null throwable throws NullPointerException here before resumeWith is reached.
        th.getClass();
        Continuation continuation = this.continuation;
        continuation.resumeWith(new OperationResult.Failure(Operation.ENABLE_CONNECTION_MONITOR, th));
    }
}
