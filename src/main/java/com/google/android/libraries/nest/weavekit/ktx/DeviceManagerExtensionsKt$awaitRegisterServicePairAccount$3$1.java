/*
 * Completes a suspended service-pair account registration: completion resumes with Unit and
 * failure with the throwable, both tagged REGISTER_SERVICE_PAIR_ACCOUNT.
 */
package com.google.android.libraries.nest.weavekit.ktx;

import com.google.android.libraries.nest.weavekit.SimpleDeviceManagerCallback;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class DeviceManagerExtensionsKt$awaitRegisterServicePairAccount$3$1 extends SimpleDeviceManagerCallback {
    final Continuation continuation;

    public DeviceManagerExtensionsKt$awaitRegisterServicePairAccount$3$1(Continuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public void onRegisterServicePairAccountComplete() {
        Continuation continuation = this.continuation;
        // Registration reports no data, so the success value is Unit.
        continuation.resumeWith(new OperationResult.Success(Operation.REGISTER_SERVICE_PAIR_ACCOUNT, Unit.INSTANCE));
    }

    @Override
    public void onRegisterServicePairAccountFailure(Throwable th) {
        // Throws NullPointerException on a null throwable, so no Failure is delivered.
        th.getClass();
        Continuation continuation = this.continuation;
        continuation.resumeWith(new OperationResult.Failure(Operation.REGISTER_SERVICE_PAIR_ACCOUNT, th));
    }
}
