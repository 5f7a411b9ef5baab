/*
 * Resumes a suspended caller when a rendezvous ends, with Success(RENDEZVOUS, Unit) or
 * Failure(RENDEZVOUS, throwable).
 */
package com.google.android.libraries.nest.weavekit.ktx;

import com.google.android.libraries.nest.weavekit.SimpleDeviceManagerCallback;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class DeviceManagerExtensionsKt$awaitRendezvous$3$1 extends SimpleDeviceManagerCallback {
    final Continuation continuation;

    public DeviceManagerExtensionsKt$awaitRendezvous$3$1(Continuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public void onRendezvousComplete() {
        Continuation continuation = this.continuation;
        // Unit because onRendezvousComplete supplies nothing.
        continuation.resumeWith(new OperationResult.Success(Operation.RENDEZVOUS, Unit.INSTANCE));
    }

    @Override
    public void onRendezvousFailure(Throwable th) {
        // Null-checks the throwable; null throws NullPointerException and nothing is resumed here.
        th.getClass();
        Continuation continuation = this.continuation;
        // The failure is delivered as a value.
        continuation.resumeWith(new OperationResult.Failure(Operation.RENDEZVOUS, th));
    }
}
