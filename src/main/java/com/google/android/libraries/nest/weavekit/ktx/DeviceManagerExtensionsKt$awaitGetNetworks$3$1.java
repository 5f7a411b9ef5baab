/*
 * Resumes a suspended caller with the networks list from onGetNetworksComplete, or with the
 * failure, tagged GET_NETWORKS.
 */
package com.google.android.libraries.nest.weavekit.ktx;

import com.google.android.libraries.nest.weavekit.SimpleDeviceManagerCallback;

import java.util.List;

import kotlin.coroutines.Continuation;

public final class DeviceManagerExtensionsKt$awaitGetNetworks$3$1 extends SimpleDeviceManagerCallback {
    final Continuation continuation;

    public DeviceManagerExtensionsKt$awaitGetNetworks$3$1(Continuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public void onGetNetworksComplete(List list) {
        // A null list throws NullPointerException here; an empty list passes and is returned as
        // is.
        list.getClass();
        Continuation continuation = this.continuation;
        // The raw List is handed over untyped and with no copy made here.
        continuation.resumeWith(new OperationResult.Success(Operation.GET_NETWORKS, list));
    }

    @Override
    public void onGetNetworksFailure(Throwable th) {
        // Same null check on the throwable.
        th.getClass();
        Continuation continuation = this.continuation;
        continuation.resumeWith(new OperationResult.Failure(Operation.GET_NETWORKS, th));
    }
}
