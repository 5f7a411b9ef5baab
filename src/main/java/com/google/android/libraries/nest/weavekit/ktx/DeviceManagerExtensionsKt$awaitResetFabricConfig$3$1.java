package com.google.android.libraries.nest.weavekit.ktx;

import com.google.android.libraries.nest.weavekit.SimpleDeviceManagerCallback;

import unnamed.gzx;
import unnamed.haj;

/**
 * Completes awaitResetFabricConfig through the onResetConfig callbacks. Both outcomes are tagged
 * RESET_FABRIC.
 */
public final class DeviceManagerExtensionsKt$awaitResetFabricConfig$3$1 extends SimpleDeviceManagerCallback {
    final haj continuation;

    public DeviceManagerExtensionsKt$awaitResetFabricConfig$3$1(haj continuation) {
        this.continuation = continuation;
    }

    @Override
    public void onResetConfigComplete() {
        haj continuation = this.continuation;
        continuation.resumeWith(new OperationResult.Success(Operation.RESET_FABRIC, gzx.a));
    }

    @Override
    public void onResetConfigFailure(Throwable th) {
        // A null throwable throws NullPointerException before the continuation is resumed.
        th.getClass();
        haj continuation = this.continuation;
        continuation.resumeWith(new OperationResult.Failure(Operation.RESET_FABRIC, th));
    }
}
