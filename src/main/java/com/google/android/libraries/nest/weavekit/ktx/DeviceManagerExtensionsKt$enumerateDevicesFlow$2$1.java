package com.google.android.libraries.nest.weavekit.ktx;

import com.google.android.libraries.nest.weavekit.DeviceDescriptor;
import com.google.android.libraries.nest.weavekit.SimpleDeviceManagerCallback;

import unnamed.hhp;
import unnamed.hhz;

/**
 * Feeds enumerateDevicesFlow. Each device response becomes one EnumerationResponse handed to the
 * producer, and there is no completion or failure override here.
 */
public final class DeviceManagerExtensionsKt$enumerateDevicesFlow$2$1 extends SimpleDeviceManagerCallback {
    final hhz $producer;

    public DeviceManagerExtensionsKt$enumerateDevicesFlow$2$1(hhz producer) {
        this.$producer = producer;
    }

    @Override
    public void onDeviceEnumerationResponse(DeviceDescriptor deviceDescriptor, String str) {
        // A null descriptor or string throws NullPointerException, so nothing partial is sent to
        // the producer.
        deviceDescriptor.getClass();
        str.getClass();
        hhp producer = this.$producer;
        EnumerationResponse response = new EnumerationResponse(deviceDescriptor, str);
        producer.b.w(response);
    }
}
