/*
 * Builds a DeviceDescriptor by remembering which fields were set, not just their values, then
 * overriding only those fields on a default descriptor. Each setter stores its value and raises a
 * matching has-flag, so setting a field to null still replaces the default. The copy constructor
 * calls every setter, which marks all fields as set even where the source holds null. build either
 * returns the default descriptor untouched or calls its copy method, taking each field from the
 * builder or from the default.
 */
package com.google.android.libraries.nest.weavekit;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import unnamed.NestDescriptor;
import unnamed.ObjectUtils;

public final class DeviceDescriptor_Builder {
  /**
   * Each has-flag pairs with the field after it; the flag, not a null check, tells build whether
   * to use the builder's value, because null is a legal value to set.
   */
  private boolean hasProductDescriptor;
  private NestDescriptor productDescriptor;
  private boolean hasDeviceId;
  private Long deviceId;
  private boolean hasThreadMacAddress;
  private String threadMacAddress;
  private boolean hasWifiMacAddress;
  private String wifiMacAddress;
  private boolean hasSerialNumber;
  private String serialNumber;
  private boolean hasSoftwareVersion;
  private String softwareVersion;
  private boolean hasPairingCompatibilityVersion;
  private PairingCompatibilityVersion pairingCompatibilityVersion;
  private boolean hasRendezvousWifiSsid;
  private String rendezvousWifiSsid;
  private boolean hasEntryKey;
  private EntryKey entryKey;
  private boolean hasFabricId;
  private Long fabricId;

  public DeviceDescriptor_Builder() {}

  /**
   * Because every setter runs here, a builder made from a source always takes the copy path in
   * build, passing the source's ten values to copy.
   */
  public DeviceDescriptor_Builder(DeviceDescriptor source) {
    Objects.requireNonNull(source);
    this.setProductDescriptor(source.getProductDescriptor());
    this.setDeviceId(source.getDeviceId());
    this.setThreadMacAddress(source.getThreadMacAddress());
    this.setWifiMacAddress(source.getWifiMacAddress());
    this.setSerialNumber(source.getSerialNumber());
    this.setSoftwareVersion(source.getSoftwareVersion());
    this.setPairingCompatibilityVersion(source.getPairingCompatibilityVersion());
    this.setRendezvousWifiSsid(source.getRendezvousWifiSsid());
    this.setEntryKey(source.getEntryKey());
    this.setFabricId(source.getFabricId());
  }

  public final DeviceDescriptor_Builder setProductDescriptor(NestDescriptor productDescriptor) {
    this.productDescriptor = productDescriptor;
    this.hasProductDescriptor = true;
    return this;
  }

  /**
   * Null is accepted and is stored in place of the default's device ID.
   */
  public final DeviceDescriptor_Builder setDeviceId(Long deviceId) {
    this.deviceId = deviceId;
    this.hasDeviceId = true;
    return this;
  }

  public final DeviceDescriptor_Builder setThreadMacAddress(String threadMacAddress) {
    this.threadMacAddress = threadMacAddress;
    this.hasThreadMacAddress = true;
    return this;
  }

  public final DeviceDescriptor_Builder setWifiMacAddress(String wifiMacAddress) {
    this.wifiMacAddress = wifiMacAddress;
    this.hasWifiMacAddress = true;
    return this;
  }

  public final DeviceDescriptor_Builder setSerialNumber(String serialNumber) {
    this.serialNumber = serialNumber;
    this.hasSerialNumber = true;
    return this;
  }

  public final DeviceDescriptor_Builder setSoftwareVersion(String softwareVersion) {
    this.softwareVersion = softwareVersion;
    this.hasSoftwareVersion = true;
    return this;
  }

  public final DeviceDescriptor_Builder setPairingCompatibilityVersion(
      PairingCompatibilityVersion pairingCompatibilityVersion) {
    this.pairingCompatibilityVersion = pairingCompatibilityVersion;
    this.hasPairingCompatibilityVersion = true;
    return this;
  }

  public final DeviceDescriptor_Builder setRendezvousWifiSsid(String rendezvousWifiSsid) {
    this.rendezvousWifiSsid = rendezvousWifiSsid;
    this.hasRendezvousWifiSsid = true;
    return this;
  }

  public final DeviceDescriptor_Builder setEntryKey(EntryKey entryKey) {
    this.entryKey = entryKey;
    this.hasEntryKey = true;
    return this;
  }

  public final DeviceDescriptor_Builder setFabricId(Long fabricId) {
    this.fabricId = fabricId;
    this.hasFabricId = true;
    return this;
  }

  public final DeviceDescriptor build() {
    final List<String> missing = new ArrayList<String>();
    if (!missing.isEmpty()) {
      throw new IllegalStateException(ObjectUtils.formatMessage("Parameters must be set ", missing));
    }
    // Start from the all-defaults descriptor and override only the fields that were set.
    DeviceDescriptor defaults = new DeviceDescriptor();
    NestDescriptor builtProductDescriptor;
    // With no field set at all, the default instance itself is returned and copy is never called.
    if (!this.hasProductDescriptor) {
      if (!this.hasDeviceId && !this.hasThreadMacAddress && !this.hasWifiMacAddress && !this.hasSerialNumber
          && !this.hasSoftwareVersion && !this.hasPairingCompatibilityVersion && !this.hasRendezvousWifiSsid
          && !this.hasEntryKey && !this.hasFabricId) {
        return defaults;
      }
      // Some other field was set, so the product descriptor falls back to the default's. For
      // example, calling only setDeviceId(5L) gives a copy with device ID 5 and every other field
      // taken from defaults.
      builtProductDescriptor = defaults.getProductDescriptor();
    } else {
      builtProductDescriptor = this.productDescriptor;
    }
    // copy receives the ten values in the same order the DeviceDescriptor constructor takes them
    // in DeviceDescriptorConverter; keep both lists aligned when adding a field.
    return defaults.copy(
        builtProductDescriptor,
        this.hasDeviceId ? this.deviceId : defaults.getDeviceId(),
        this.hasThreadMacAddress ? this.threadMacAddress : defaults.getThreadMacAddress(),
        this.hasWifiMacAddress ? this.wifiMacAddress : defaults.getWifiMacAddress(),
        this.hasSerialNumber ? this.serialNumber : defaults.getSerialNumber(),
        this.hasSoftwareVersion ? this.softwareVersion : defaults.getSoftwareVersion(),
        this.hasPairingCompatibilityVersion ? this.pairingCompatibilityVersion : defaults.getPairingCompatibilityVersion(),
        this.hasRendezvousWifiSsid ? this.rendezvousWifiSsid : defaults.getRendezvousWifiSsid(),
        this.hasEntryKey ? this.entryKey : defaults.getEntryKey(),
        this.hasFabricId ? this.fabricId : defaults.getFabricId());
  }
}
