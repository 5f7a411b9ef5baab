/*
 * Feedback categories, each with a title string resource and an analytics name. tag is null for
 * every constant.
 */
package unnamed;

public enum DeviceTarget {
    WIFI_SETUP_APP(2131952964, "device-utility-application"),
    DEVICE_NOT_FOUND(2131952048, "device-not-found");

    public final String analyticsName;
    final int titleResId;
    public final String tag;

    DeviceTarget(int titleResId, String analyticsName) {
        this.titleResId = titleResId;
        this.analyticsName = analyticsName;
        tag = null;
    }
}
