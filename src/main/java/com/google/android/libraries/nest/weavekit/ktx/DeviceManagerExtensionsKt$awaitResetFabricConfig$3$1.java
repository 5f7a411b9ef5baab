/*
 * Delivers the outcome of a fabric config reset to a suspended coroutine, tagged RESET_FABRIC.
 */
package com.google.android.libraries.nest.weavekit.ktx;

import com.google.android.libraries.nest.weavekit.SimpleDeviceManagerCallback;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class DeviceManagerExtensionsKt$awaitResetFabricConfig$3$1 extends SimpleDeviceManagerCallback {
    final Continuation continuation;

    public DeviceManagerExtensionsKt$awaitResetFabricConfig$3$1(Continuation continuation) {
        this.continuation = continuation;
    }

    /**
     * Overrides the onResetConfig callbacks, so any reset-config completion reported to this
     * instance resumes the caller as RESET_FABRIC.
     */
    @Override
    public void onResetConfigComplete() {
        Continuation continuation = this.continuation;
        continuation.resumeWith(new OperationResult.Success(Operation.RESET_FABRIC, Unit.INSTANCE));
    }

    @Override
    public void onResetConfigFailure(Throwable th) {
        // A null throwable throws NullPointerException here.
        th.getClass();
        Continuation continuation = this.continuation;
        continuation.resumeWith(new OperationResult.Failure(Operation.RESET_FABRIC, th));
    }
}
