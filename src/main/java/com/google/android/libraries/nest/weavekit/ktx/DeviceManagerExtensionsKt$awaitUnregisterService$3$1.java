package com.google.android.libraries.nest.weavekit.ktx;

import com.google.android.libraries.nest.weavekit.SimpleDeviceManagerCallback;

import unnamed.gzx;
import unnamed.haj;

/**
 * Completes awaitUnregisterService. Success has no payload of its own, and the service id is not
 * reported back.
 */
public final class DeviceManagerExtensionsKt$awaitUnregisterService$3$1 extends SimpleDeviceManagerCallback {
    final haj continuation;

    public DeviceManagerExtensionsKt$awaitUnregisterService$3$1(haj continuation) {
        this.continuation = continuation;
    }

    @Override
    public void onUnregisterServiceComplete() {
        haj continuation = this.continuation;
        continuation.resumeWith(new OperationResult.Success(Operation.UNREGISTER_SERVICE, gzx.a));
    }

    @Override
    public void onUnregisterServiceFailure(Throwable th) {
        // A null throwable throws NullPointerException before the continuation is resumed.
        th.getClass();
        haj continuation = this.continuation;
        continuation.resumeWith(new OperationResult.Failure(Operation.UNREGISTER_SERVICE, th));
    }
}
