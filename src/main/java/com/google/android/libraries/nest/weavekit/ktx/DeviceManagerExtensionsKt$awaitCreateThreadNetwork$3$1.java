/*
 * Resumes a suspended caller with the outcome of creating a Thread network; unlike the Unit-valued
 * operations, success carries the long passed to onCreateThreadNetworkComplete.
 */
package com.google.android.libraries.nest.weavekit.ktx;

import com.google.android.libraries.nest.weavekit.SimpleDeviceManagerCallback;

import kotlin.coroutines.Continuation;

public final class DeviceManagerExtensionsKt$awaitCreateThreadNetwork$3$1 extends SimpleDeviceManagerCallback {
    final Continuation continuation;

    public DeviceManagerExtensionsKt$awaitCreateThreadNetwork$3$1(Continuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public void onCreateThreadNetworkComplete(long j) {
        Continuation continuation = this.continuation;
        // Long.valueOf boxes the primitive so it can travel inside the generic Success.
        continuation.resumeWith(new OperationResult.Success(Operation.CREATE_THREAD_NETWORK, Long.valueOf(j)));
    }

    @Override
    public void onCreateThreadNetworkFailure(Throwable th) {
        // Null check on the throwable; null throws NullPointerException.
        th.getClass();
        Continuation continuation = this.continuation;
        continuation.resumeWith(new OperationResult.Failure(Operation.CREATE_THREAD_NETWORK, th));
    }
}
