/*
 * Adapts fabric-creation callbacks to a coroutine: completion resumes the continuation with
 * Success(CREATE_FABRIC, Unit), failure with Failure(CREATE_FABRIC, throwable).
 */
package com.google.android.libraries.nest.weavekit.ktx;

import com.google.android.libraries.nest.weavekit.SimpleDeviceManagerCallback;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class DeviceManagerExtensionsKt$awaitCreateFabric$3$1 extends SimpleDeviceManagerCallback {
    final Continuation continuation;

    public DeviceManagerExtensionsKt$awaitCreateFabric$3$1(Continuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public void onCreateFabricComplete() {
        Continuation continuation = this.continuation;
        continuation.resumeWith(new OperationResult.Success(Operation.CREATE_FABRIC, Unit.INSTANCE));
    }

    @Override
    public void onCreateFabricFailure(Throwable th) {
        // getClass() rejects a null throwable with NullPointerException before any resume.
        th.getClass();
        Continuation continuation = this.continuation;
        // Failure is handed to resumeWith as a plain value, so it reaches the caller as a normal
        // return rather than a thrown exception.
        continuation.resumeWith(new OperationResult.Failure(Operation.CREATE_FABRIC, th));
    }
}
