package com.google.android.libraries.nest.weavekit.ktx;

import com.google.android.libraries.nest.weavekit.SimpleDeviceManagerCallback;

import unnamed.gzx;
import unnamed.haj;

/**
 * Completes awaitLeaveFabric. Success has no payload of its own and failure carries the throwable,
 * both tagged LEAVE_FABRIC.
 */
public final class DeviceManagerExtensionsKt$awaitLeaveFabric$3$1 extends SimpleDeviceManagerCallback {
    final haj continuation;

    public DeviceManagerExtensionsKt$awaitLeaveFabric$3$1(haj continuation) {
        this.continuation = continuation;
    }

    @Override
    public void onLeaveFabricComplete() {
        haj continuation = this.continuation;
        continuation.resumeWith(new OperationResult.Success(Operation.LEAVE_FABRIC, gzx.a));
    }

    @Override
    public void onLeaveFabricFailure(Throwable th) {
        // A null throwable throws NullPointerException before the continuation is resumed.
        th.getClass();
        haj continuation = this.continuation;
        continuation.resumeWith(new OperationResult.Failure(Operation.LEAVE_FABRIC, th));
    }
}
