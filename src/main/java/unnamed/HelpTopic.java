/*
 * Names help topics by key string and keeps a shared constant for each topic the app uses. A topic
 * is written to a parcel as just its key.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class HelpTopic implements Parcelable {
    /**
     * The creator must read back the single string that writeToParcel writes.
     */
    public static final Creator CREATOR = new ParcelCreators(7);
    public static final HelpTopic apIsolationSupport = new HelpTopic("ap_isolation_support");
    public static final HelpTopic bleManagementSupportUrl = new HelpTopic("ble_management_support_url");
    public static final HelpTopic defaultAndroid = new HelpTopic("default_android");
    /** The same topic as defaultAndroid, under the name some screens use. */
    public static final HelpTopic DEFAULT_ANDROID = defaultAndroid;
    public static final HelpTopic firstLaunchLocationAccessUrl = new HelpTopic("first_launch_location_access_url");
    public static final HelpTopic MATCH_DEVICE = new HelpTopic("match_device");
    public static final HelpTopic mdnsDiscoverySupportUrl = new HelpTopic("mdns_discovery_support_url");
    public static final HelpTopic noDevicesDiscoveredSupportUrl = new HelpTopic("no_devices_discovered_support_url");
    public static final HelpTopic otherLicenses = new HelpTopic("other_licenses");
    public static final HelpTopic PLAY_SOUND = new HelpTopic("play_sound");
    public static final HelpTopic PLAY_SOUND_GOOGLE_HOME = new HelpTopic("play_sound_google_home");
    public static final HelpTopic setupError = new HelpTopic("setup_error");
    public static final HelpTopic setupNoCodeSupportUrl = new HelpTopic("setup_no_code_support_url");
    public static final HelpTopic setupNoSoundHomeSupportUrl = new HelpTopic("setup_no_sound_home_support_url");
    public static final HelpTopic setupNoSoundSpeakerSupportUrl = new HelpTopic("setup_no_sound_speaker_support_url");
    public static final HelpTopic upnpDiscoverySupport = new HelpTopic("upnp_discovery_support");
    public static final HelpTopic wifiSwitchCastBuiltInSupportUrl = new HelpTopic("wifi_switch_cast_built_in_support_url");
    /**
     * Shares its key string with the constant above but is a separate instance. HelpTopic keeps
     * Object's identity equals, so the two are unequal while writing the same string to a parcel.
     */
    public static final HelpTopic wifiSwitchCastBuiltInSupportUrlAlt = new HelpTopic("wifi_switch_cast_built_in_support_url");
    /**
     * The only value written to a parcel, and the topic string HelpLauncher passes when launching
     * help.
     */
    public final String key;

    @Override
    public final int describeContents() {
        // 0 declares that the parceled contents hold no file descriptors.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // getClass() fails fast with NullPointerException on a null parcel before anything is
        // written.
        dest.getClass();
        dest.writeString(this.key);
    }

    public HelpTopic(String key) {
        this.key = key;
    }
}
