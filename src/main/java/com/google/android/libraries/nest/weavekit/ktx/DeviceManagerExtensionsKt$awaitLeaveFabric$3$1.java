/*
 * Resumes a waiting coroutine when leaving the fabric finishes: Success(LEAVE_FABRIC, Unit) on
 * completion, Failure(LEAVE_FABRIC, throwable) on error.
 */
package com.google.android.libraries.nest.weavekit.ktx;

import com.google.android.libraries.nest.weavekit.SimpleDeviceManagerCallback;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class DeviceManagerExtensionsKt$awaitLeaveFabric$3$1 extends SimpleDeviceManagerCallback {
    final Continuation continuation;

    public DeviceManagerExtensionsKt$awaitLeaveFabric$3$1(Continuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public void onLeaveFabricComplete() {
        Continuation continuation = this.continuation;
        continuation.resumeWith(new OperationResult.Success(Operation.LEAVE_FABRIC, Unit.INSTANCE));
    }

    @Override
    public void onLeaveFabricFailure(Throwable th) {
        // A null throwable throws NullPointerException here rather than being wrapped.
        th.getClass();
        Continuation continuation = this.continuation;
        // Errors arrive at the caller as a Failure value; nothing is thrown into the coroutine by
        // this call.
        continuation.resumeWith(new OperationResult.Failure(Operation.LEAVE_FABRIC, th));
    }
}
