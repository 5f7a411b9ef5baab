/*
 * Delivers the outcome of disabling a network to a suspended coroutine, tagged DISABLE_NETWORK.
 */
package com.google.android.libraries.nest.weavekit.ktx;

import com.google.android.libraries.nest.weavekit.SimpleDeviceManagerCallback;

import kotlin.coroutines.Continuation;

public final class DeviceManagerExtensionsKt$awaitDisableNetwork$3$1 extends SimpleDeviceManagerCallback {
    final Continuation continuation;
    /**
     * Captured at construction because onDisableNetworkComplete takes no arguments; it is echoed
     * back as the success value.
     */
    final long networkId;

    public DeviceManagerExtensionsKt$awaitDisableNetwork$3$1(Continuation continuation, long j) {
        this.continuation = continuation;
        this.networkId = j;
    }

    @Override
    public void onDisableNetworkComplete() {
        Continuation continuation = this.continuation;
        long j = this.networkId;
        // The returned id is the one the caller supplied: an instance built with 7 resumes with
        // Success(DISABLE_NETWORK, 7L), not with a value reported by the device.
        continuation.resumeWith(new OperationResult.Success(Operation.DISABLE_NETWORK, Long.valueOf(j)));
    }

    @Override
    public void onDisableNetworkFailure(Throwable th) {
        th.getClass();
        Continuation continuation = this.continuation;
        continuation.resumeWith(new OperationResult.Failure(Operation.DISABLE_NETWORK, th));
    }
}
