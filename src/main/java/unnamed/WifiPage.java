/*
 * Pages of the Wi-Fi flow, each with a fragment tag and a fragmentId; fragmentId order differs
 * from declaration order. fromTag maps a tag back to its page.
 */
package unnamed;

import java.util.Objects;

public enum WifiPage {
    NONE(null, -1),
    WIFI_SELECTION("WifiSelectionFragment", 0),
    CONFIRM_CURRENT_NETWORK_CHOICE("WifiConfirmCurrentNetworkFragment", 4),
    PASSWORD_CONFIRMATION("WifiSavedPasswordConfirmationFragment", 1),
    PASSWORD_ENTRY("WifiEnterPasswordFragment", 2),
    MANUAL_NETWORK("WifiEnterNetworkFragment", 3);

    public final int fragmentId;
    private final String tag;

    WifiPage(String tag2, int fragmentId2) { 
    	this.tag = tag2;
    	this.fragmentId = fragmentId2;
    }

    public static WifiPage fromTag(String str) {
        // A null tag returns NONE here, so NONE's own null tag is never matched in the loop.
        if (str == null) {
            return NONE;
        }
        for (WifiPage wifiPage : values()) {
            if (Objects.equals(str, wifiPage.tag)) {
                return wifiPage;
            }
        }
        // An unknown tag also yields NONE.
        return NONE;
    }
}
