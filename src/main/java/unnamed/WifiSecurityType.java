/*
 * Four categories of Wi-Fi network security, from none to other.
 */
package unnamed;

public enum WifiSecurityType {
    NONE, PSK, EAP, OTHER
}
