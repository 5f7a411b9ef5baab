// Stand-in for the Weave native library (closed host code): only the members the app uses.
package nl.Weave.DeviceManager;

/** A Weave device's wireless regulatory configuration: its domain, location and the domains it supports. */
public class WirelessRegulatoryConfig {
    public String RegDomain;
    public WirelessOperatingLocation OpLocation;
    public String[] SupportedRegDomains;

    public WirelessRegulatoryConfig(String regDomain, WirelessOperatingLocation opLocation) {
        this.RegDomain = regDomain;
        this.OpLocation = opLocation;
        this.SupportedRegDomains = new String[0];
    }
}
