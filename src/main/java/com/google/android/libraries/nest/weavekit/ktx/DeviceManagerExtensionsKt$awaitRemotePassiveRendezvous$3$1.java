/*
 * Turns the remote passive rendezvous callbacks into one resume of the held continuation, tagged
 * REMOTE_PASSIVE_RENDEZVOUS, with Unit on success and the throwable on failure.
 */
package com.google.android.libraries.nest.weavekit.ktx;

import com.google.android.libraries.nest.weavekit.SimpleDeviceManagerCallback;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class DeviceManagerExtensionsKt$awaitRemotePassiveRendezvous$3$1 extends SimpleDeviceManagerCallback {
    final Continuation continuation;

    public DeviceManagerExtensionsKt$awaitRemotePassiveRendezvous$3$1(Continuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public void onRemotePassiveRendezvousComplete() {
        Continuation continuation = this.continuation;
        continuation.resumeWith(new OperationResult.Success(Operation.REMOTE_PASSIVE_RENDEZVOUS, Unit.INSTANCE));
    }

    @Override
    public void onRemotePassiveRendezvousFailure(Throwable th) {
        // The getClass() call guards against a null throwable by throwing NullPointerException.
        th.getClass();
        Continuation continuation = this.continuation;
        // Passed as an ordinary value, so the awaiting code must check for Failure instead of
        // catching.
        continuation.resumeWith(new OperationResult.Failure(Operation.REMOTE_PASSIVE_RENDEZVOUS, th));
    }
}
