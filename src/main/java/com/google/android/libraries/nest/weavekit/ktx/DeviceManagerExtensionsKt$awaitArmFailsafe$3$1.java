/*
 * Resumes a waiting coroutine when arming the failsafe ends, with a Success carrying Unit on
 * completion or a Failure carrying the throwable, both tagged ARM_FAILSAFE.
 */
package com.google.android.libraries.nest.weavekit.ktx;

import com.google.android.libraries.nest.weavekit.SimpleDeviceManagerCallback;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class DeviceManagerExtensionsKt$awaitArmFailsafe$3$1 extends SimpleDeviceManagerCallback {
    final Continuation continuation;

    public DeviceManagerExtensionsKt$awaitArmFailsafe$3$1(Continuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public void onArmFailsafeComplete() {
        Continuation continuation = this.continuation;
        continuation.resumeWith(new OperationResult.Success(Operation.ARM_FAILSAFE, Unit.INSTANCE));
    }

    @Override
    public void onArmFailsafeFailure(Throwable th) {
        th.getClass();
        Continuation continuation = this.continuation;
        // The failure goes in as an ordinary resume value, not an exception, so the awaiting code
        // receives it and must check which OperationResult it got.
        continuation.resumeWith(new OperationResult.Failure(Operation.ARM_FAILSAFE, th));
    }
}
