package com.google.android.libraries.nest.weavekit.ktx;

import com.google.android.libraries.nest.weavekit.SimpleDeviceManagerCallback;

import unnamed.gzx;
import unnamed.haj;

/**
 * Completes the DeviceId connect. Both outcomes are tagged Operation.CONNECT, and failure carries
 * the throwable.
 */
public final class DeviceManagerExtensionsKt$awaitConnect$3$1 extends SimpleDeviceManagerCallback {
    final haj continuation;

    public DeviceManagerExtensionsKt$awaitConnect$3$1(haj continuation) {
        this.continuation = continuation;
    }

    @Override
    public void onConnectDeviceComplete() {
        haj continuation = this.continuation;
        continuation.resumeWith(new OperationResult.Success(Operation.CONNECT, gzx.a));
    }

    @Override
    public void onConnectDeviceFailure(Throwable th) {
        // A null throwable throws NullPointerException before the continuation is resumed.
        th.getClass();
        haj continuation = this.continuation;
        continuation.resumeWith(new OperationResult.Failure(Operation.CONNECT, th));
    }
}
