/*
 * Resumes a waiting coroutine when unregistering a service ends: Success(UNREGISTER_SERVICE, Unit)
 * or Failure(UNREGISTER_SERVICE, throwable).
 */
package com.google.android.libraries.nest.weavekit.ktx;

import com.google.android.libraries.nest.weavekit.SimpleDeviceManagerCallback;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class DeviceManagerExtensionsKt$awaitUnregisterService$3$1 extends SimpleDeviceManagerCallback {
    final Continuation continuation;

    public DeviceManagerExtensionsKt$awaitUnregisterService$3$1(Continuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public void onUnregisterServiceComplete() {
        Continuation continuation = this.continuation;
        // Unregistering returns no data, so Unit is the success value.
        continuation.resumeWith(new OperationResult.Success(Operation.UNREGISTER_SERVICE, Unit.INSTANCE));
    }

    @Override
    public void onUnregisterServiceFailure(Throwable th) {
        // getClass() throws NullPointerException on a null throwable, so no Failure is sent.
        th.getClass();
        Continuation continuation = this.continuation;
        // Delivered as a value, not thrown.
        continuation.resumeWith(new OperationResult.Failure(Operation.UNREGISTER_SERVICE, th));
    }
}
