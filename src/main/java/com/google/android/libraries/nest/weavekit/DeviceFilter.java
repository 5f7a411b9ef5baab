/*
 * Wraps the Weave IdentifyDeviceCriteria that describes which devices match by vendor, product,
 * device ID, fabric ID and mode, and adds value equality, a readable dump and Parcel support. The
 * nested Builder starts with every criterion at its any value, lets callers narrow some of them,
 * and builds a fresh criteria object on each call. equals, hashCode, toString and writeToParcel
 * read the wrapped criteria's public fields at call time, so the filter reflects any later change
 * to that object.
 */
package com.google.android.libraries.nest.weavekit;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigInteger;
import java.util.Locale;

import nl.Weave.DeviceManager.IdentifyDeviceCriteria;
import nl.Weave.DeviceManager.TargetDeviceModes;

import unnamed.ParcelCreator2;
import unnamed.Preconditions;

public final class DeviceFilter implements Parcelable {
    /**
     * -1 is the Builder's default fabric ID and means any fabric; toString shows 0 as not in a
     * fabric.
     */
    public static final long FABRIC_ID_ANY = -1L;
    public static final long FABRIC_ID_NONE = 0L;
    public static final int PRODUCT_ID_ANY = -1;
    public static final int VENDOR_ID_ANY = -1;
    /**
     * Taken from DeviceId.ANY_DEVICE, so it is -1 like the other any values.
     */
    public static final long DEVICE_ID_ANY = DeviceId.ANY_DEVICE.id;

    /**
     * The criteria's fields are assignable, and they are read each time rather than copied at
     * construction.
     */
    public final IdentifyDeviceCriteria criteria;

    public DeviceFilter(IdentifyDeviceCriteria criteria) {
        Preconditions.checkNotNull(criteria, "criteria");

        this.criteria = criteria;
    }

    private static String formatHex(long value) {
        // Returns "Any" for -1; otherwise it gives uppercase hex with no prefix or padding, so 255
        // becomes "FF". Int vendor and product IDs are widened to long before this.
        return (value == -1) ? "Any" : Long.toHexString(value).toUpperCase(Locale.US);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        DeviceFilter that = (DeviceFilter) o;

        // Compares the same five criteria fields that hashCode mixes and writeToParcel writes, and
        // nothing else.
        return criteria.TargetDeviceId == that.criteria.TargetDeviceId &&
                criteria.TargetVendorId == that.criteria.TargetVendorId &&
                criteria.TargetProductId == that.criteria.TargetProductId &&
                criteria.TargetModes == that.criteria.TargetModes &&
                criteria.TargetFabricId == that.criteria.TargetFabricId;
    }

    @Override
    public int hashCode() {
        int result = criteria.TargetProductId;
        result = 31 * result + criteria.TargetVendorId;
        // The long IDs fold their high and low 32 bits together before mixing, as in
        // Long.hashCode.
        result = 31 * result + ((int) (criteria.TargetDeviceId ^ (criteria.TargetDeviceId >>> 32)));
        result = 31 * result + ((int) (criteria.TargetFabricId ^ (criteria.TargetFabricId >>> 32)));
        result = 31 * result + criteria.TargetModes.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // Only -256 prints "Any Fabric"; a filter built with FABRIC_ID_ANY (-1) reaches formatHex
        // and prints "Any", and 0 prints "Not in Fabric".
        String fabric = criteria.TargetFabricId == -256L
                ? "Any Fabric"
                : criteria.TargetFabricId == 0L
                        ? "Not in Fabric"
                        : DeviceFilter.formatHex(criteria.TargetFabricId);

        String vendor = DeviceFilter.formatHex(criteria.TargetVendorId);
        String product = DeviceFilter.formatHex(criteria.TargetProductId);
        String device = DeviceFilter.formatHex(criteria.TargetDeviceId);
        String modes = String.valueOf(criteria.TargetModes);

        // 91 is the length of the fixed text: 17 for the heading, five 14-character labels and
        // four newlines, so the builder starts with room for the whole result.
        StringBuilder builder = new StringBuilder(91 +
                String.valueOf(vendor).length() +
                String.valueOf(product).length() +
                String.valueOf(device).length() +
                String.valueOf(fabric).length() +
                String.valueOf(modes).length());

        builder.append("Filter Criteria:\n")
                .append("Vendor Code:  ").append(vendor).append('\n')
                .append("Product Code: ").append(product).append('\n')
                .append("Device ID:    ").append(device).append('\n')
                .append("Fabric ID:    ").append(fabric).append('\n')
                .append("Modes:        ").append(modes);

        String criteriaString = builder.toString();

        return "Device Filter:\n\n" + criteriaString;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order is product, vendor, device, fabric, then the mode's name or null; the reader must
        // follow it exactly.
        dest.writeInt(criteria.TargetProductId);
        dest.writeInt(criteria.TargetVendorId);
        dest.writeLong(criteria.TargetDeviceId);
        dest.writeLong(criteria.TargetFabricId);
        dest.writeString(criteria.TargetModes == null ? null : criteria.TargetModes.name());
    }

    public long getTargetDeviceId() {
        return criteria.TargetDeviceId;
    }

    public static final Parcelable.Creator CREATOR = new ParcelCreator2(3);

    /**
     * Maps the library's public choice onto the Weave TargetDeviceModes value that the criteria
     * needs.
     */
    public enum Mode {
        ANY(TargetDeviceModes.Any),
        USER_SELECTED(TargetDeviceModes.UserSelectedMode);

        public final TargetDeviceModes targetModes;

        Mode(TargetDeviceModes targetModes) {
            this.targetModes = targetModes;
        }
    }

    public static final class Builder {
        private int productId;
        private int vendorId;
        private long deviceId;
        private long fabricId;
        private Mode mode;

        /**
         * Unset criteria match anything, because each default is its any value.
         */
        public Builder() {
            productId = DeviceFilter.PRODUCT_ID_ANY;
            vendorId = DeviceFilter.VENDOR_ID_ANY;
            deviceId = DeviceFilter.DEVICE_ID_ANY;
            fabricId = DeviceFilter.FABRIC_ID_ANY;
            mode = Mode.ANY;
        }

        public DeviceFilter build() {
            // A new criteria object per call keeps filters built from the same builder independent
            // of each other.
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
            if (!(o instanceof Builder)) return false;

            Builder builder = (Builder) o;

            // Builders compare by their pending settings, so two builders holding the same five
            // values build equal filters and are equal.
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

        public Builder setDeviceId(DeviceId deviceId) {
            this.deviceId = Preconditions.checkNotNull(deviceId, "deviceId").id;
            return this;
        }

        public Builder setFabricId(String fabricId) {
            // Parses unprefixed hex and keeps the low 64 bits, so "FFFFFFFFFFFFFFFF" becomes -1,
            // FABRIC_ID_ANY; a "0x" prefix throws NumberFormatException and null throws
            // NullPointerException.
            this.fabricId = new BigInteger(fabricId, 16).longValue();
            return this;
        }

        public Builder setFabricId(long fabricId) {
            this.fabricId = fabricId;
            return this;
        }

        public Builder setProductId(int productId) {
            this.productId = productId;
            return this;
        }

        public Builder setTargetMode(Mode mode) {
            this.mode = Preconditions.checkNotNull(mode, "mode");
            return this;
        }

        public Builder setVendorId(int vendorId) {
            this.vendorId = vendorId;
            return this;
        }
    }
}
