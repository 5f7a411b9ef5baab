/*
 * Completes a device connect for a suspended coroutine: onConnectDeviceComplete resumes it with
 * Success(CONNECT, Unit) and onConnectDeviceFailure with Failure(CONNECT, throwable).
 */
package com.google.android.libraries.nest.weavekit.ktx;

import com.google.android.libraries.nest.weavekit.SimpleDeviceManagerCallback;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class DeviceManagerExtensionsKt$awaitConnect$3$1 extends SimpleDeviceManagerCallback {
    final Continuation continuation;

    public DeviceManagerExtensionsKt$awaitConnect$3$1(Continuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public void onConnectDeviceComplete() {
        Continuation continuation = this.continuation;
        // Connect reports no data, so the success value is Unit.
        continuation.resumeWith(new OperationResult.Success(Operation.CONNECT, Unit.INSTANCE));
    }

    @Override
    public void onConnectDeviceFailure(Throwable th) {
        // Null-checks the throwable; a null one throws NullPointerException and the continuation
        // is not resumed by this call.
        th.getClass();
        Continuation continuation = this.continuation;
        continuation.resumeWith(new OperationResult.Failure(Operation.CONNECT, th));
    }
}
