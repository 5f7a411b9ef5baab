package com.google.android.libraries.nest.weavekit.ktx;

import com.google.android.libraries.nest.weavekit.SimpleDeviceManagerCallback;

import unnamed.gzx;
import unnamed.haj;

/**
 * Completes awaitDisarmFailsafe. Success has no payload of its own and failure carries the
 * throwable, both tagged DISARM_FAILSAFE.
 */
public final class DeviceManagerExtensionsKt$awaitDisarmFailsafe$3$1 extends SimpleDeviceManagerCallback {
    final haj continuation;

    public DeviceManagerExtensionsKt$awaitDisarmFailsafe$3$1(haj continuation) {
        this.continuation = continuation;
    }

    @Override
    public void onDisarmFailsafeComplete() {
        haj continuation = this.continuation;
        continuation.resumeWith(new OperationResult.Success(Operation.DISARM_FAILSAFE, gzx.a));
    }

    @Override
    public void onDisarmFailsafeFailure(Throwable th) {
        // A null throwable throws NullPointerException before the continuation is resumed.
        th.getClass();
        haj continuation = this.continuation;
        continuation.resumeWith(new OperationResult.Failure(Operation.DISARM_FAILSAFE, th));
    }
}
