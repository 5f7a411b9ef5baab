package com.google.android.libraries.nest.weavekit;

import java.math.BigInteger;

import nl.Weave.DeviceManager.IdentifyDeviceCriteria;

import unnamed.Preconditions;

/**
 * A fresh builder matches any product, vendor, device, fabric and mode.
 */
public final class DeviceFilter$Builder {
    private int productId;
    private int vendorId;
    private long deviceId;
    private long fabricId;
    private DeviceFilter$Mode mode;

    public DeviceFilter$Builder() {
        productId = DeviceFilter.PRODUCT_ID_ANY;
        vendorId = DeviceFilter.VENDOR_ID_ANY;
        deviceId = DeviceFilter.DEVICE_ID_ANY;
        fabricId = DeviceFilter.FABRIC_ID_ANY;
        mode = DeviceFilter$Mode.ANY;
    }

    /**
     * Creates new criteria on each call, so filters built from one builder never share a criteria
     * object.
     */
    public DeviceFilter build() {
        IdentifyDeviceCriteria criteria = new IdentifyDeviceCriteria();
        criteria.TargetDeviceId = deviceId;
        criteria.TargetFabricId = fabricId;
        criteria.TargetModes = mode.targetModes;
        criteria.TargetProductId = productId;
        criteria.TargetVendorId = vendorId;

        return new DeviceFilter(criteria);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof is enough here because the class is final.
        if (!(o instanceof DeviceFilter$Builder)) return false;

        DeviceFilter$Builder builder = (DeviceFilter$Builder) o;

        return productId == builder.productId &&
                vendorId == builder.vendorId &&
                deviceId == builder.deviceId &&
                fabricId == builder.fabricId &&
                mode == builder.mode;
    }

    @Override
    public int hashCode() {
        int result = productId;
        result = 31 * result + vendorId;
        result = 31 * result + ((int) (deviceId ^ (deviceId >>> 32)));
        result = 31 * result + ((int) (fabricId ^ (fabricId >>> 32)));
        result = 31 * result + mode.hashCode();
        return result;
    }

    public DeviceFilter$Builder setDeviceId(DeviceId deviceId) {
        this.deviceId = Preconditions.checkNotNull(deviceId, "deviceId").id;
        return this;
    }

    public DeviceFilter$Builder setFabricId(String fabricId) {
        // Parses hex and keeps the low 64 bits, so "FFFFFFFFFFFFFFFF" becomes -1 (FABRIC_ID_ANY),
        // and longer input keeps only its last 16 hex digits. A "0x" prefix throws
        // NumberFormatException, and null throws NullPointerException.
        this.fabricId = new BigInteger(fabricId, 16).longValue();
        return this;
    }

    public DeviceFilter$Builder setFabricId(long fabricId) {
        this.fabricId = fabricId;
        return this;
    }

    public DeviceFilter$Builder setProductId(int productId) {
        this.productId = productId;
        return this;
    }

    public DeviceFilter$Builder setTargetMode(DeviceFilter$Mode mode) {
        this.mode = Preconditions.checkNotNull(mode, "mode");
        return this;
    }

    public DeviceFilter$Builder setVendorId(int vendorId) {
        this.vendorId = vendorId;
        return this;
    }
}
