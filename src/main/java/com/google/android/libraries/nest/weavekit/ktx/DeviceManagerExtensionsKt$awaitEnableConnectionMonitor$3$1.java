package com.google.android.libraries.nest.weavekit.ktx;

import com.google.android.libraries.nest.weavekit.SimpleDeviceManagerCallback;

import unnamed.gzx;
import unnamed.haj;

/**
 * Completes awaitEnableConnectionMonitor. Success has no payload of its own and failure carries
 * the throwable, both tagged ENABLE_CONNECTION_MONITOR.
 */
public final class DeviceManagerExtensionsKt$awaitEnableConnectionMonitor$3$1 extends SimpleDeviceManagerCallback {
    final haj continuation;

    public DeviceManagerExtensionsKt$awaitEnableConnectionMonitor$3$1(haj continuation) {
        this.continuation = continuation;
    }

    @Override
    public void onEnableConnectionMonitorComplete() {
        haj continuation = this.continuation;
        continuation.resumeWith(new OperationResult.Success(Operation.ENABLE_CONNECTION_MONITOR, gzx.a));
    }

    @Override
    public void onEnableConnectionMonitorFailure(Throwable th) {
        // A null throwable throws NullPointerException before the continuation is resumed.
        th.getClass();
        haj continuation = this.continuation;
        continuation.resumeWith(new OperationResult.Failure(Operation.ENABLE_CONNECTION_MONITOR, th));
    }
}
