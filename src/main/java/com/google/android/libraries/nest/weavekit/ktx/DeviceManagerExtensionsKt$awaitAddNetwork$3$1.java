/*
 * Turns the add-network callbacks into a coroutine result: either callback resumes the stored
 * continuation with an OperationResult tagged ADD_NETWORK.
 */
package com.google.android.libraries.nest.weavekit.ktx;

import com.google.android.libraries.nest.weavekit.SimpleDeviceManagerCallback;

import kotlin.coroutines.Continuation;

public final class DeviceManagerExtensionsKt$awaitAddNetwork$3$1 extends SimpleDeviceManagerCallback {
    final Continuation continuation;

    public DeviceManagerExtensionsKt$awaitAddNetwork$3$1(Continuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public void onAddNetworkComplete(long j) {
        Continuation continuation = this.continuation;
        // The long reported by the device manager is boxed and becomes the success value.
        continuation.resumeWith(new OperationResult.Success(Operation.ADD_NETWORK, Long.valueOf(j)));
    }

    @Override
    public void onAddNetworkFailure(Throwable th) {
        // getClass() serves as a null check: a null throwable throws NullPointerException before
        // the continuation is resumed.
        th.getClass();
        Continuation continuation = this.continuation;
        continuation.resumeWith(new OperationResult.Failure(Operation.ADD_NETWORK, th));
    }
}
