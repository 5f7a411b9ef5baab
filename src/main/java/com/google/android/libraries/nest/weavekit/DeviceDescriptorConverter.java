/*
 * Turns a Weave device manager descriptor into the library's DeviceDescriptor, treating zero
 * numbers and null arrays as absent and formatting MAC address bytes as text. Strings such as the
 * serial number and software version pass through as they are, null included.
 */
package com.google.android.libraries.nest.weavekit;

import java.util.Objects;

import nl.Weave.DeviceManager.WeaveDeviceDescriptor;

import unnamed.ByteFormatter;
import unnamed.NestDescriptor;

public final class DeviceDescriptorConverter {
  public static final DeviceDescriptor wrap(WeaveDeviceDescriptor weaveDeviceDescriptor) {
    Objects.requireNonNull(weaveDeviceDescriptor);
    // Both vendor and product codes must be nonzero; vendor 5 with product 0 yields no
    // NestDescriptor.
    NestDescriptor nestDescriptor = (weaveDeviceDescriptor.vendorCode == 0
        || weaveDeviceDescriptor.productCode == 0)
        ? null
        : NestDescriptor.of(weaveDeviceDescriptor.vendorCode, weaveDeviceDescriptor.productCode);
    // Unlike the product check, only version 0.0 is dropped; major 1 with minor 0 still gives a
    // PairingCompatibilityVersion.
    PairingCompatibilityVersion nestPairingCompatibilityVersion =
        (weaveDeviceDescriptor.pairingCompatibilityVersionMajor == 0
        && weaveDeviceDescriptor.pairingCompatibilityVersionMinor == 0)
        ? null
        : new PairingCompatibilityVersion(
            weaveDeviceDescriptor.pairingCompatibilityVersionMajor,
            weaveDeviceDescriptor.pairingCompatibilityVersionMinor);
    // A device ID of 0, like a fabric ID of 0 below, becomes null rather than a value.
    Long deviceId = weaveDeviceDescriptor.deviceId == 0 ? null : weaveDeviceDescriptor.deviceId;
    // Each MAC array that is present is turned into text by ByteFormatter; a null array stays
    // null.
    String threadMacAddress = weaveDeviceDescriptor.primary802154MACAddress == null
        ? null
        : ByteFormatter.formatter.get().format(weaveDeviceDescriptor.primary802154MACAddress);
    String wifiMacAddress = weaveDeviceDescriptor.primaryWiFiMACAddress == null
        ? null
        : ByteFormatter.formatter.get().format(weaveDeviceDescriptor.primaryWiFiMACAddress);
    String serialNumber = weaveDeviceDescriptor.serialNumber;
    String softwareVersion = weaveDeviceDescriptor.softwareVersion;
    String rendezvousWifiSsid = weaveDeviceDescriptor.rendezvousWiFiESSID;
    EntryKey entryKey = weaveDeviceDescriptor.pairingCode == null
        ? null
        : new EntryKey(weaveDeviceDescriptor.pairingCode);
    Long fabricId = weaveDeviceDescriptor.fabricId == 0 ? null : weaveDeviceDescriptor.fabricId;

    return new DeviceDescriptor(
        nestDescriptor,
        deviceId,
        threadMacAddress,
        wifiMacAddress,
        serialNumber,
        softwareVersion,
        nestPairingCompatibilityVersion,
        rendezvousWifiSsid,
        entryKey,
        fabricId);
  }
}
