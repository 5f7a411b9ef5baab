/*
 * Completes a coroutine waiting on the last network provisioning result; completion carries Unit
 * and failure the throwable, both tagged GET_LAST_NETWORK_PROVISIONING_RESULT.
 */
package com.google.android.libraries.nest.weavekit.ktx;

import com.google.android.libraries.nest.weavekit.SimpleDeviceManagerCallback;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class DeviceManagerExtensionsKt$awaitGetLastNetworkProvisioningResult$3$1 extends SimpleDeviceManagerCallback {
    final Continuation continuation;

    public DeviceManagerExtensionsKt$awaitGetLastNetworkProvisioningResult$3$1(Continuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public void onGetLastNetworkProvisioningResultComplete() {
        Continuation continuation = this.continuation;
        // The completion callback has no parameters, so nothing about the result itself reaches
        // the caller, only that the call succeeded.
        continuation.resumeWith(new OperationResult.Success(Operation.GET_LAST_NETWORK_PROVISIONING_RESULT, Unit.INSTANCE));
    }

    @Override
    public void onGetLastNetworkProvisioningResultFailure(Throwable th) {
        // Null check; a null throwable throws NullPointerException.
        th.getClass();
        Continuation continuation = this.continuation;
        continuation.resumeWith(new OperationResult.Failure(Operation.GET_LAST_NETWORK_PROVISIONING_RESULT, th));
    }
}
