package com.google.android.libraries.nest.weavekit.ktx;

import com.google.android.libraries.nest.weavekit.SimpleDeviceManagerCallback;

import unnamed.gzx;
import unnamed.haj;

/**
 * Completes awaitArmFailsafe. Success has no payload of its own and failure carries the reported
 * throwable.
 */
public final class DeviceManagerExtensionsKt$awaitArmFailsafe$3$1 extends SimpleDeviceManagerCallback {
    final haj continuation;

    public DeviceManagerExtensionsKt$awaitArmFailsafe$3$1(haj continuation) {
        this.continuation = continuation;
    }

    @Override
    public void onArmFailsafeComplete() {
        haj continuation = this.continuation;
        continuation.resumeWith(new OperationResult.Success(Operation.ARM_FAILSAFE, gzx.a));
    }

    @Override
    public void onArmFailsafeFailure(Throwable th) {
        // A null throwable throws NullPointerException here, before the continuation is touched.
        th.getClass();
        haj continuation = this.continuation;
        continuation.resumeWith(new OperationResult.Failure(Operation.ARM_FAILSAFE, th));
    }
}
