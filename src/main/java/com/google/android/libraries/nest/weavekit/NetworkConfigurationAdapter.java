/*
 * Converts network settings both ways between NetworkConfiguration and Weave's NetworkInfo, for
 * Wi-Fi and Thread only. The outbound direction does no field checks and throws on any other type,
 * while the inbound direction checks fields, logs each rejection through the shared logger and
 * returns null instead. Security types are mapped through SecurityTypeAdapter, and keys are turned
 * between strings and bytes with a charset chosen per network type.
 */
package com.google.android.libraries.nest.weavekit;

import java.nio.charset.StandardCharsets;

import nl.Weave.DeviceManager.NetworkInfo;
import nl.Weave.DeviceManager.NetworkType;
import nl.Weave.DeviceManager.WiFiMode;
import nl.Weave.DeviceManager.WiFiRole;
import nl.Weave.DeviceManager.WiFiSecurityType;

import unnamed.LogCodes;
import kotlin.NoWhenBranchMatchedException;

public final class NetworkConfigurationAdapter {
   public final NetworkInfo convert(NetworkConfiguration configuration) {
      NetworkInfo info;
      switch(configuration.getNetworkType()) {
      case WIFI: {
         byte[] wifiKey;
         String wifiKeyString = configuration.getNetworkKey();
         if(wifiKeyString != null) {
            // Wi-Fi keys use UTF-8 here and on the way back, so a key such as "pässwort" becomes 9
            // bytes (the ä takes two) and decodes to the same string.
            wifiKey = wifiKeyString.getBytes(StandardCharsets.UTF_8);
         } else {
            wifiKey = null;
         }

         WiFiSecurityType securityType = (new SecurityTypeAdapter()).convert(configuration.getNetworkSecurityType());
         info = NetworkInfo.MakeWiFi(configuration.getNetworkName(), WiFiMode.Managed, WiFiRole.Station, securityType, wifiKey);
         // The int strength is narrowed to short, keeping only its low 16 bits.
         info.WirelessSignalStrength = (short)configuration.getWirelessSignalStrength();
         break;
      }
      case THREAD: {
         String networkName = configuration.getNetworkName();
         byte[] extendedPanId = configuration.getNetworkExtendedPanId();
         byte[] threadKey;
         String threadKeyString = configuration.getNetworkKey();
         if(threadKeyString != null) {
            // ISO-8859-1 maps each byte value 0 to 255 to exactly one char, so any key byte array,
            // even one that is not text, survives the trip to a string and back unchanged.
            threadKey = threadKeyString.getBytes(StandardCharsets.ISO_8859_1);
         } else {
            threadKey = null;
         }

         info = NetworkInfo.MakeThread(networkName, extendedPanId, threadKey);
         info.WirelessSignalStrength = (short)configuration.getWirelessSignalStrength();
         info.ThreadPANId = configuration.getNetworkPanId();
         info.ThreadChannel = configuration.getChannel();
         break;
      }
      default:
         // Any type other than WIFI or THREAD ends here with an exception; a null type throws
         // NullPointerException at the switch instead.
         throw new NoWhenBranchMatchedException();
      }

      return info;
   }

   public final NetworkConfiguration convert(NetworkInfo info) {
      NetworkType networkType;
      if(info == null) {
         networkType = null;
      } else {
         networkType = info.NetworkType;
      }

      // A null info and a null type both end in null, logged at different sites so the two cases
      // can be told apart.
      if(networkType == null) {
         if(info == null) {
            NetworkConfigurationAdapterKt.logger.newEntry().withSite(LogCodes.site(771)).log("Received null NetworkInfo.");
         } else {
            NetworkConfigurationAdapterKt.logger.newEntry().withSite(LogCodes.site(770)).log("Received invalid NetworkInfo with null NetworkType.");
         }

         return null;
      }

      NetworkConfiguration configuration = null;
      switch(networkType) {
      case NotSpecified:
         // Leaves configuration null, so NotSpecified yields null with no log entry.
         break;
      case WiFi: {
         String ssid = info.WiFiSSID;
         if(ssid != null && info.WiFiSecurityType != null) {
            NetworkConfiguration.SecurityType securityType = (new SecurityTypeAdapter()).convert(info.WiFiSecurityType);
            // Null comes back for enterprise types, which have no NetworkConfiguration
            // counterpart.
            if(securityType == null) {
               NetworkConfigurationAdapterKt.logger.newEntry().withSite(LogCodes.site(769)).log("Not a supported network type: %s.", info.WiFiSecurityType);
               return null;
            }

            String wifiKey;
            byte[] wifiKeyBytes = info.WiFiKey;
            if(wifiKeyBytes != null) {
               wifiKey = new String(wifiKeyBytes, StandardCharsets.UTF_8);
            } else {
               // A missing Wi-Fi key becomes an empty string, so this branch never passes a null
               // key on; the Thread branch does the same inline below.
               wifiKey = "";
            }

            NetworkConfiguration.Companion companion = NetworkConfiguration.Companion;
            configuration = companion.createWifiConfiguration(info.WiFiSSID, securityType, wifiKey, info.WirelessSignalStrength, info.NetworkId);
            break;
         }

         NetworkConfigurationAdapterKt.logger.newEntry().withSite(LogCodes.site(768)).log("Invalid NetworkInfo. SSID = %s, Security = %s", ssid, info.WiFiSecurityType);
         return null;
      }
      case Thread: {
         String threadNetworkName = info.ThreadNetworkName;
         if(threadNetworkName == null) {
            NetworkConfigurationAdapterKt.logger.newEntry().withSite(LogCodes.site(767)).log("Invalid Thread NetworkInfo. ThreadNetworkName = null.");
            return null;
         }

         NetworkConfiguration.Companion companion = NetworkConfiguration.Companion;
         byte[] extendedPanId = info.ThreadExtendedPANId;
         byte[] threadKeyBytes = info.ThreadNetworkKey;
         String threadKey;
         if(threadKeyBytes != null) {
            threadKey = new String(threadKeyBytes, StandardCharsets.ISO_8859_1);
         } else {
            threadKey = null;
         }

         configuration = companion.createThreadConfiguration(threadNetworkName, extendedPanId, threadKey == null ? "" : threadKey, info.WirelessSignalStrength, info.ThreadPANId, info.ThreadChannel, info.NetworkId);
         break;
      }
      default:
         throw new NoWhenBranchMatchedException();
      }

      return configuration;
   }
}
