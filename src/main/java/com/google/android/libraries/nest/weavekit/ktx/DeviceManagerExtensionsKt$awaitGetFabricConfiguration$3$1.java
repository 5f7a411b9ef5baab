/*
 * Turns the fabric-configuration read into a coroutine result: the byte array from the device
 * manager, or the failure, both tagged GET_FABRIC.
 */
package com.google.android.libraries.nest.weavekit.ktx;

import com.google.android.libraries.nest.weavekit.SimpleDeviceManagerCallback;

import kotlin.coroutines.Continuation;

public final class DeviceManagerExtensionsKt$awaitGetFabricConfiguration$3$1 extends SimpleDeviceManagerCallback {
    final Continuation continuation;

    public DeviceManagerExtensionsKt$awaitGetFabricConfiguration$3$1(Continuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public void onGetFabricConfigComplete(byte[] bArr) {
        // A null array throws NullPointerException here.
        bArr.getClass();
        Continuation continuation = this.continuation;
        // The array is passed on as received, with no copy made here, so the caller gets the same
        // buffer the callback got.
        continuation.resumeWith(new OperationResult.Success(Operation.GET_FABRIC, bArr));
    }

    @Override
    public void onGetFabricConfigFailure(Throwable th) {
        th.getClass();
        Continuation continuation = this.continuation;
        continuation.resumeWith(new OperationResult.Failure(Operation.GET_FABRIC, th));
    }
}
