/*
 * Completes a suspended write of the wireless regulatory config:
 * onSetWirelessRegulatoryConfigComplete resumes with Unit, the failure callback with the
 * throwable, both tagged SET_WIRELESS_REGULATORY_CONFIG.
 */
package com.google.android.libraries.nest.weavekit.ktx;

import com.google.android.libraries.nest.weavekit.SimpleDeviceManagerCallback;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class DeviceManagerExtensionsKt$awaitSetWirelessRegulatoryConfig$3$1 extends SimpleDeviceManagerCallback {
    final Continuation continuation;

    public DeviceManagerExtensionsKt$awaitSetWirelessRegulatoryConfig$3$1(Continuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public void onSetWirelessRegulatoryConfigComplete() {
        Continuation continuation = this.continuation;
        // The config written is not echoed back; the caller only learns that the write finished.
        continuation.resumeWith(new OperationResult.Success(Operation.SET_WIRELESS_REGULATORY_CONFIG, Unit.INSTANCE));
    }

    @Override
    public void onSetWirelessRegulatoryConfigFailure(Throwable th) {
        // A null throwable throws NullPointerException before resuming.
        th.getClass();
        Continuation continuation = this.continuation;
        continuation.resumeWith(new OperationResult.Failure(Operation.SET_WIRELESS_REGULATORY_CONFIG, th));
    }
}
