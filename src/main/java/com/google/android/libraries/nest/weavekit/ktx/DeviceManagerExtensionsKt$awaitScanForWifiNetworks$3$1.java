/*
 * Resumes a coroutine waiting on a Wi-Fi scan with the list from onScanNetworksComplete, or with
 * the failure, tagged SCAN_NETWORKS.
 */
package com.google.android.libraries.nest.weavekit.ktx;

import com.google.android.libraries.nest.weavekit.SimpleDeviceManagerCallback;

import java.util.List;

import kotlin.coroutines.Continuation;

public final class DeviceManagerExtensionsKt$awaitScanForWifiNetworks$3$1 extends SimpleDeviceManagerCallback {
    final Continuation continuation;

    public DeviceManagerExtensionsKt$awaitScanForWifiNetworks$3$1(Continuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public void onScanNetworksComplete(List list) {
        // A null list throws NullPointerException; an empty one is returned unchanged.
        list.getClass();
        Continuation continuation = this.continuation;
        // The list goes out raw, with no copy made here, as the success value.
        continuation.resumeWith(new OperationResult.Success(Operation.SCAN_NETWORKS, list));
    }

    @Override
    public void onScanNetworksFailure(Throwable th) {
        th.getClass();
        Continuation continuation = this.continuation;
        continuation.resumeWith(new OperationResult.Failure(Operation.SCAN_NETWORKS, th));
    }
}
