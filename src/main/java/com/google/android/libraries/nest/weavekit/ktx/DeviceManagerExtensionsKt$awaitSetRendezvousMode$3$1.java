/*
 * Bridges the set-rendezvous-mode callbacks to one continuation resume, tagged
 * SET_RENDEZVOUS_MODE, with Unit on success and the throwable on failure.
 */
package com.google.android.libraries.nest.weavekit.ktx;

import com.google.android.libraries.nest.weavekit.SimpleDeviceManagerCallback;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class DeviceManagerExtensionsKt$awaitSetRendezvousMode$3$1 extends SimpleDeviceManagerCallback {
    final Continuation continuation;

    public DeviceManagerExtensionsKt$awaitSetRendezvousMode$3$1(Continuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public void onSetRendezvousModeComplete() {
        Continuation continuation = this.continuation;
        continuation.resumeWith(new OperationResult.Success(Operation.SET_RENDEZVOUS_MODE, Unit.INSTANCE));
    }

    @Override
    public void onSetRendezvousModeFailure(Throwable th) {
        // The getClass() call throws NullPointerException for a null throwable.
        th.getClass();
        Continuation continuation = this.continuation;
        // Delivered as a value, so the caller checks the OperationResult rather than catching an
        // exception.
        continuation.resumeWith(new OperationResult.Failure(Operation.SET_RENDEZVOUS_MODE, th));
    }
}
