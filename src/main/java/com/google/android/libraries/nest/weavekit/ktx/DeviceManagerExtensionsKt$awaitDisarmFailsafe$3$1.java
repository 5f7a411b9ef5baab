/*
 * Resumes a waiting coroutine when disarming the failsafe finishes, with Success(DISARM_FAILSAFE,
 * Unit) on completion or Failure(DISARM_FAILSAFE, throwable) on error.
 */
package com.google.android.libraries.nest.weavekit.ktx;

import com.google.android.libraries.nest.weavekit.SimpleDeviceManagerCallback;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class DeviceManagerExtensionsKt$awaitDisarmFailsafe$3$1 extends SimpleDeviceManagerCallback {
    final Continuation continuation;

    public DeviceManagerExtensionsKt$awaitDisarmFailsafe$3$1(Continuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public void onDisarmFailsafeComplete() {
        Continuation continuation = this.continuation;
        continuation.resumeWith(new OperationResult.Success(Operation.DISARM_FAILSAFE, Unit.INSTANCE));
    }

    @Override
    public void onDisarmFailsafeFailure(Throwable th) {
        // The getClass() call is only a null check; a null throwable throws NullPointerException
        // here.
        th.getClass();
        Continuation continuation = this.continuation;
        // Failures are passed as values, not thrown into the coroutine.
        continuation.resumeWith(new OperationResult.Failure(Operation.DISARM_FAILSAFE, th));
    }
}
