/*
 * Resumes a waiting coroutine for the resume-failsafe operation, listening on the arm-failsafe
 * callback pair.
 */
package com.google.android.libraries.nest.weavekit.ktx;

import com.google.android.libraries.nest.weavekit.SimpleDeviceManagerCallback;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class DeviceManagerExtensionsKt$awaitResumeFailsafe$3$1 extends SimpleDeviceManagerCallback {
    final Continuation continuation;

    public DeviceManagerExtensionsKt$awaitResumeFailsafe$3$1(Continuation continuation) {
        this.continuation = continuation;
    }

    /**
     * Overrides onArmFailsafeComplete and tags the result ARM_FAILSAFE, so its result looks the
     * same as one from the arm-failsafe callback.
     */
    @Override
    public void onArmFailsafeComplete() {
        Continuation continuation = this.continuation;
        continuation.resumeWith(new OperationResult.Success(Operation.ARM_FAILSAFE, Unit.INSTANCE));
    }

    @Override
    public void onArmFailsafeFailure(Throwable th) {
        // Null check; a null throwable throws NullPointerException.
        th.getClass();
        Continuation continuation = this.continuation;
        continuation.resumeWith(new OperationResult.Failure(Operation.ARM_FAILSAFE, th));
    }
}
