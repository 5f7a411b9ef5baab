/*
 * Maps Wi-Fi security types between NetworkConfiguration.SecurityType and Weave's
 * WiFiSecurityType. The outbound mapping covers each of its six values; the inbound one is lossy
 * and returns null for some inputs.
 */
package com.google.android.libraries.nest.weavekit;

import com.google.android.libraries.nest.weavekit.NetworkConfiguration.SecurityType;

import nl.Weave.DeviceManager.WiFiSecurityType;

import kotlin.NoWhenBranchMatchedException;

public final class SecurityTypeAdapter {
   public final WiFiSecurityType convert(SecurityType type) {
      WiFiSecurityType result;
      // A null type throws NullPointerException at the switch; this direction never returns null.
      switch(type) {
      case NONE:
         result = WiFiSecurityType.None;
         break;
      case WEP:
         result = WiFiSecurityType.WEP;
         break;
      case WPA:
         result = WiFiSecurityType.WPAPersonal;
         break;
      case WPA2:
         result = WiFiSecurityType.WPA2Personal;
         break;
      case WPA3:
         result = WiFiSecurityType.WPA3Personal;
         break;
      case WPA3_MIXED:
         result = WiFiSecurityType.WPA3MixedPersonal;
         break;
      default:
         throw new NoWhenBranchMatchedException();
      }

      return result;
   }

   /**
    * Several Weave types fold into one value, so a round trip can change the type:
    * WPA2MixedPersonal comes back as WPA2 and then goes out as WPA2Personal, and NotSpecified
    * returns as None.
    */
   public final SecurityType convert(WiFiSecurityType type) {
      if(type != null) {
         switch(type) {
         case NotSpecified:
         case None:
            return SecurityType.NONE;
         case WEP:
            return SecurityType.WEP;
         case WPAPersonal:
            return SecurityType.WPA;
         case WPA2Personal:
         case WPA2MixedPersonal:
            return SecurityType.WPA2;
         // Enterprise types have no counterpart.
         case WPAEnterprise:
         case WPA2Enterprise:
         case WPA2MixedEnterprise:
         case WPA3Enterprise:
         case WPA3MixedEnterprise:
            break;
         case WPA3Personal:
            return SecurityType.WPA3;
         case WPA3MixedPersonal:
            return SecurityType.WPA3_MIXED;
         default:
            throw new NoWhenBranchMatchedException();
         }
      }

      // Reached for null input and for enterprise types; NetworkConfigurationAdapter logs this
      // null and returns null itself.
      return null;
   }
}
