/*
 * Resumes the held continuation when the device manager reports how a Bluetooth connect ended,
 * carrying Unit on success because the completion callback passes no data.
 */
package com.google.android.libraries.nest.weavekit.ktx;

import com.google.android.libraries.nest.weavekit.SimpleDeviceManagerCallback;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Completes the Bluetooth connect. Success arrives through onConnectBleComplete and failure
 * through onConnectBleFailure, both tagged CONNECT_BLE.
 */
public final class DeviceManagerExtensionsKt$awaitConnect$6$1 extends SimpleDeviceManagerCallback {
    /**
     * Set once in the constructor and read by both callbacks; it is this object's only link back
     * to the suspended caller.
     */
    final Continuation continuation;

    public DeviceManagerExtensionsKt$awaitConnect$6$1(Continuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public void onConnectBleComplete() {
        Continuation continuation = this.continuation;
        continuation.resumeWith(new OperationResult.Success(Operation.CONNECT_BLE, Unit.INSTANCE));
    }

    @Override
    public void onConnectBleFailure(Throwable th) {
        // A null throwable fails here with NullPointerException, so no Failure is built.
        th.getClass();
        Continuation continuation = this.continuation;
        continuation.resumeWith(new OperationResult.Failure(Operation.CONNECT_BLE, th));
    }
}
