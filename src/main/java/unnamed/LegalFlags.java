package unnamed;

import com.google.common.base.Supplier;

/**
 * The legal links of the settings menu, as server-set flags: the Terms of Service page and the
 * account's mobile-settings page. Without a server value each is the page under the app's
 * server URL (PrefsStore), so a test setting that points the server at this machine moves them
 * too.
 */
public final class LegalFlags {
    public static final Supplier<LegalFlags> INSTANCE = LegalFlags::new;

    private LegalFlags() {
    }

    public String termsOfServiceUrl() {
        return PrefsStore.getServerUrl().concat("/terms");
    }

    public String mobileSettingsUrl() {
        return PrefsStore.getServerUrl().concat("/settings");
    }
}
