/*
 * Bridges the join-fabric callbacks to a suspended coroutine, tagged JOIN_FABRIC.
 */
package com.google.android.libraries.nest.weavekit.ktx;

import com.google.android.libraries.nest.weavekit.SimpleDeviceManagerCallback;

import kotlin.coroutines.Continuation;

public final class DeviceManagerExtensionsKt$awaitJoinFabric$3$1 extends SimpleDeviceManagerCallback {
    final Continuation continuation;
    /**
     * The byte array given at construction; the field holds the reference, so later changes to
     * that array show in the result.
     */
    final byte[] payload;

    public DeviceManagerExtensionsKt$awaitJoinFabric$3$1(Continuation continuation, byte[] bArr) {
        this.continuation = continuation;
        this.payload = bArr;
    }

    @Override
    public void onJoinFabricComplete() {
        Continuation continuation = this.continuation;
        byte[] bArr = this.payload;
        // Completion has no data of its own, so success returns the payload that was supplied, not
        // anything read from the device.
        continuation.resumeWith(new OperationResult.Success(Operation.JOIN_FABRIC, bArr));
    }

    @Override
    public void onJoinFabricFailure(Throwable th) {
        th.getClass();
        Continuation continuation = this.continuation;
        continuation.resumeWith(new OperationResult.Failure(Operation.JOIN_FABRIC, th));
    }
}
