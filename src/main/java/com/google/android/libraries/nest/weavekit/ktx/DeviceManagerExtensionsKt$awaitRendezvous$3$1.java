package com.google.android.libraries.nest.weavekit.ktx;

import com.google.android.libraries.nest.weavekit.SimpleDeviceManagerCallback;

import unnamed.gzx;
import unnamed.haj;

/**
 * Completes awaitRendezvous. Success has no payload of its own and failure carries the throwable,
 * both tagged RENDEZVOUS.
 */
public final class DeviceManagerExtensionsKt$awaitRendezvous$3$1 extends SimpleDeviceManagerCallback {
    final haj continuation;

    public DeviceManagerExtensionsKt$awaitRendezvous$3$1(haj continuation) {
        this.continuation = continuation;
    }

    @Override
    public void onRendezvousComplete() {
        haj continuation = this.continuation;
        continuation.resumeWith(new OperationResult.Success(Operation.RENDEZVOUS, gzx.a));
    }

    @Override
    public void onRendezvousFailure(Throwable th) {
        // A null throwable throws NullPointerException before the continuation is resumed.
        th.getClass();
        haj continuation = this.continuation;
        continuation.resumeWith(new OperationResult.Failure(Operation.RENDEZVOUS, th));
    }
}
