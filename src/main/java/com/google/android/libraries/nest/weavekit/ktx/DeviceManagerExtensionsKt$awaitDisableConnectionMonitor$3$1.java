package com.google.android.libraries.nest.weavekit.ktx;

import com.google.android.libraries.nest.weavekit.SimpleDeviceManagerCallback;

import unnamed.gzx;
import unnamed.haj;

/**
 * Completes awaitDisableConnectionMonitor. Success has no payload of its own and failure carries
 * the throwable, both tagged DISABLE_CONNECTION_MONITOR.
 */
public final class DeviceManagerExtensionsKt$awaitDisableConnectionMonitor$3$1 extends SimpleDeviceManagerCallback {
    final haj continuation;

    public DeviceManagerExtensionsKt$awaitDisableConnectionMonitor$3$1(haj continuation) {
        this.continuation = continuation;
    }

    @Override
    public void onDisableConnectionMonitorComplete() {
        haj continuation = this.continuation;
        continuation.resumeWith(new OperationResult.Success(Operation.DISABLE_CONNECTION_MONITOR, gzx.a));
    }

    @Override
    public void onDisableConnectionMonitorFailure(Throwable th) {
        // A null throwable throws NullPointerException before the continuation is resumed.
        th.getClass();
        haj continuation = this.continuation;
        continuation.resumeWith(new OperationResult.Failure(Operation.DISABLE_CONNECTION_MONITOR, th));
    }
}
