/*
 * Resumes a coroutine waiting on device identification: onIdentifyComplete supplies the
 * DeviceDescriptor as the success value, onIdentifyFailure the throwable, both tagged IDENTIFY.
 */
package com.google.android.libraries.nest.weavekit.ktx;

import com.google.android.libraries.nest.weavekit.DeviceDescriptor;
import com.google.android.libraries.nest.weavekit.SimpleDeviceManagerCallback;

import kotlin.coroutines.Continuation;

public final class DeviceManagerExtensionsKt$awaitIdentify$3$1 extends SimpleDeviceManagerCallback {
    final Continuation continuation;

    public DeviceManagerExtensionsKt$awaitIdentify$3$1(Continuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public void onIdentifyComplete(DeviceDescriptor deviceDescriptor) {
        // getClass() null-checks the descriptor; null throws NullPointerException and the
        // continuation is not resumed by this call.
        deviceDescriptor.getClass();
        Continuation continuation = this.continuation;
        // The descriptor object itself is forwarded to the caller.
        continuation.resumeWith(new OperationResult.Success(Operation.IDENTIFY, deviceDescriptor));
    }

    @Override
    public void onIdentifyFailure(Throwable th) {
        th.getClass();
        Continuation continuation = this.continuation;
        continuation.resumeWith(new OperationResult.Failure(Operation.IDENTIFY, th));
    }
}
