// Stand-in for the Weave native library (closed host code): only the members the app uses.
package nl.Weave.DeviceManager;

/** The security of a Wi-Fi network as the Weave device manager names it. */
public enum WiFiSecurityType {
    NotSpecified, None, WEP, WPAPersonal, WPA2Personal, WPA2MixedPersonal, WPAEnterprise, WPA2Enterprise, WPA2MixedEnterprise, WPA3Personal, WPA3MixedPersonal, WPA3Enterprise, WPA3MixedEnterprise
}
