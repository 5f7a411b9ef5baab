package com.google.android.libraries.nest.weavekit.ktx;

import com.google.android.libraries.nest.weavekit.DeviceDescriptor;

/** One device that answered a device enumeration: what it says about itself and its address. */
public final class EnumerationResponse {
    private final DeviceDescriptor deviceDescriptor;
    private final String deviceAddress;

    public EnumerationResponse(DeviceDescriptor deviceDescriptor, String deviceAddress) {
        this.deviceDescriptor = deviceDescriptor;
        this.deviceAddress = deviceAddress;
    }

    public final DeviceDescriptor getDeviceDescriptor() {
        return deviceDescriptor;
    }

    public final String getDeviceAddress() {
        return deviceAddress;
    }
}
