package com.google.android.libraries.nest.weavekit.ktx;

import com.google.android.libraries.nest.weavekit.SimpleDeviceManagerCallback;

import unnamed.gzx;
import unnamed.haj;

/**
 * Completes awaitRemotePassiveRendezvous. Success has no payload of its own and failure carries
 * the throwable, both tagged REMOTE_PASSIVE_RENDEZVOUS.
 */
public final class DeviceManagerExtensionsKt$awaitRemotePassiveRendezvous$3$1 extends SimpleDeviceManagerCallback {
    final haj continuation;

    public DeviceManagerExtensionsKt$awaitRemotePassiveRendezvous$3$1(haj continuation) {
        this.continuation = continuation;
    }

    @Override
    public void onRemotePassiveRendezvousComplete() {
        haj continuation = this.continuation;
        continuation.resumeWith(new OperationResult.Success(Operation.REMOTE_PASSIVE_RENDEZVOUS, gzx.a));
    }

    @Override
    public void onRemotePassiveRendezvousFailure(Throwable th) {
        // A null throwable throws NullPointerException before the continuation is resumed.
        th.getClass();
        haj continuation = this.continuation;
        continuation.resumeWith(new OperationResult.Failure(Operation.REMOTE_PASSIVE_RENDEZVOUS, th));
    }
}
