package com.google.android.libraries.nest.weavekit.ktx;

import com.google.android.libraries.nest.weavekit.SimpleDeviceManagerCallback;

import unnamed.gzx;
import unnamed.haj;

/**
 * Completes the Bluetooth connect. Success arrives through onConnectBleComplete and failure
 * through onConnectDeviceFailure, both tagged CONNECT_BLE.
 */
public final class DeviceManagerExtensionsKt$awaitConnect$6$1 extends SimpleDeviceManagerCallback {
    final haj continuation;

    public DeviceManagerExtensionsKt$awaitConnect$6$1(haj continuation) {
        this.continuation = continuation;
    }

    @Override
    public void onConnectBleComplete() {
        haj continuation = this.continuation;
        continuation.resumeWith(new OperationResult.Success(Operation.CONNECT_BLE, gzx.a));
    }

    @Override
    public void onConnectDeviceFailure(Throwable th) {
        // A null throwable throws NullPointerException before resuming.
        th.getClass();
        haj continuation = this.continuation;
        continuation.resumeWith(new OperationResult.Failure(Operation.CONNECT_BLE, th));
    }
}
