/*
 * Adapts the wireless regulatory config read to a coroutine: the WirelessConfig from the device
 * manager becomes the success value and an error becomes a Failure, both under
 * GET_WIRELESS_REGULATORY_CONFIG.
 */
package com.google.android.libraries.nest.weavekit.ktx;

import com.google.android.libraries.nest.weavekit.SimpleDeviceManagerCallback;
import com.google.android.libraries.nest.weavekit.WirelessConfig;

import kotlin.coroutines.Continuation;

public final class DeviceManagerExtensionsKt$awaitGetWirelessRegulatoryConfig$3$1 extends SimpleDeviceManagerCallback {
    final Continuation continuation;

    public DeviceManagerExtensionsKt$awaitGetWirelessRegulatoryConfig$3$1(Continuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public void onGetWirelessRegulatoryConfigComplete(WirelessConfig wirelessConfig) {
        // Rejects a null config with NullPointerException before resuming.
        wirelessConfig.getClass();
        Continuation continuation = this.continuation;
        continuation.resumeWith(new OperationResult.Success(Operation.GET_WIRELESS_REGULATORY_CONFIG, wirelessConfig));
    }

    @Override
    public void onGetWirelessRegulatoryConfigFailure(Throwable th) {
        th.getClass();
        Continuation continuation = this.continuation;
        // The failure reaches the caller as a returned value, not a thrown exception.
        continuation.resumeWith(new OperationResult.Failure(Operation.GET_WIRELESS_REGULATORY_CONFIG, th));
    }
}
