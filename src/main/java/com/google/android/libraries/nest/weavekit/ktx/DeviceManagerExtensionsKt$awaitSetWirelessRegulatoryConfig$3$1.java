package com.google.android.libraries.nest.weavekit.ktx;

import com.google.android.libraries.nest.weavekit.SimpleDeviceManagerCallback;

import unnamed.gzx;
import unnamed.haj;

/**
 * Completes awaitSetWirelessRegulatoryConfig. Success has no payload of its own and failure
 * carries the throwable, both tagged with the same operation.
 */
public final class DeviceManagerExtensionsKt$awaitSetWirelessRegulatoryConfig$3$1 extends SimpleDeviceManagerCallback {
    final haj continuation;

    public DeviceManagerExtensionsKt$awaitSetWirelessRegulatoryConfig$3$1(haj continuation) {
        this.continuation = continuation;
    }

    @Override
    public void onSetWirelessRegulatoryConfigComplete() {
        haj continuation = this.continuation;
        continuation.resumeWith(new OperationResult.Success(Operation.SET_WIRELESS_REGULATORY_CONFIG, gzx.a));
    }

    @Override
    public void onSetWirelessRegulatoryConfigFailure(Throwable th) {
        // A null throwable throws NullPointerException before the continuation is resumed.
        th.getClass();
        haj continuation = this.continuation;
        continuation.resumeWith(new OperationResult.Failure(Operation.SET_WIRELESS_REGULATORY_CONFIG, th));
    }
}
