/*
 * Feeds device enumeration responses into a producer channel: each onDeviceEnumerationResponse
 * pairs the descriptor with the string in an EnumerationResponse and sends it.
 */
package com.google.android.libraries.nest.weavekit.ktx;

import com.google.android.libraries.nest.weavekit.DeviceDescriptor;
import com.google.android.libraries.nest.weavekit.SimpleDeviceManagerCallback;

import kotlinx.coroutines.channels.ChannelsKt;
import kotlinx.coroutines.channels.ProducerScope;

public final class DeviceManagerExtensionsKt$enumerateDevicesFlow$2$1 extends SimpleDeviceManagerCallback {
    final ProducerScope $producer;

    public DeviceManagerExtensionsKt$enumerateDevicesFlow$2$1(ProducerScope producer) {
        this.$producer = producer;
    }

    @Override
    public void onDeviceEnumerationResponse(DeviceDescriptor deviceDescriptor, String str) {
        deviceDescriptor.getClass();
        str.getClass();
        ProducerScope producer = this.$producer;
        EnumerationResponse response = new EnumerationResponse(deviceDescriptor, str);
        // trySendBlocking may block the calling thread when the channel is full; its result is
        // ignored, so a send to a closed channel is dropped without notice.
        ChannelsKt.trySendBlocking(producer, response);
    }
}
