/*
 * Resumes a suspended caller with camera auth data: the two strings from
 * onGetCameraAuthDataComplete are packed into a CameraAuthData under GET_CAMERA_AUTH_DATA, and a
 * failure is tagged the same way.
 */
package com.google.android.libraries.nest.weavekit.ktx;

import com.google.android.libraries.nest.weavekit.SimpleDeviceManagerCallback;

import kotlin.coroutines.Continuation;

public final class DeviceManagerExtensionsKt$awaitGetCameraAuthData$3$1 extends SimpleDeviceManagerCallback {
    final Continuation continuation;

    public DeviceManagerExtensionsKt$awaitGetCameraAuthData$3$1(Continuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public void onGetCameraAuthDataComplete(String str, String str2) {
        // Both strings are null-checked; either being null throws NullPointerException and no
        // result is delivered.
        str.getClass();
        str2.getClass();
        Continuation continuation = this.continuation;
        continuation.resumeWith(new OperationResult.Success(Operation.GET_CAMERA_AUTH_DATA, new CameraAuthData(str, str2)));
    }

    @Override
    public void onGetCameraAuthDataFailure(Throwable th) {
        th.getClass();
        Continuation continuation = this.continuation;
        continuation.resumeWith(new OperationResult.Failure(Operation.GET_CAMERA_AUTH_DATA, th));
    }
}
