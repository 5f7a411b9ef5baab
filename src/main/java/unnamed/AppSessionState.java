/*
 * Keeps in-memory session state: a country, a region with the clock time it was last set, and an
 * app-visibility flag, with time read from the injected Clock. Country and visibility changes are
 * announced through LocalBroadcastManager as an "ApplicationState.CHANGED" intent whose category
 * names what changed, so listeners can filter by category. A non-null country override from
 * PrefsStore takes precedence over the stored country on every read. The app name and user agent
 * are each computed on first use and then cached by Guava's memoizing suppliers; the user agent is
 * built from this object's appName.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

import java.time.Duration;

public final class AppSessionState implements SessionState
{
    public final Supplier appName;
    private final Supplier userAgent;
    public static final int TYPE = 0;
    private String country;
    private final Clock clock;
    private long countryTime;
    private final SharedPreferences prefs;
    private boolean visible;
    private boolean countrySet;
    private final LocalBroadcastManager localBroadcaster;
    private String region;
    /**
     * Window used by isCountryFresh: a region set this long ago or earlier counts as stale.
     */
    private static final Duration SESSION_TIMEOUT = Duration.ofMinutes(30L);

    public boolean hasCountry() {
        return !TextUtils.isEmpty((CharSequence) this.getCountry());
    }

    private void broadcastChange(final String s) {
        this.localBroadcaster.sendBroadcast(new Intent("ApplicationState.CHANGED").addCategory(s));
    }

    public final String getUserAgent() {
        return (String) this.userAgent.get();
    }

    @Override
    public final void initialize() {
    }

    @Override
    public final String getRegion() {
        return this.region;
    }

    /**
     * The previous value is read through getCountry, so an active override is what the new value
     * is compared against; clearing to null or empty stores it but sends no broadcast.
     */
    public final void setCountry(final String s) {
        final String country = this.getCountry();
        this.country = s;
        if (!TextUtils.isEmpty((CharSequence) s) && !s.equals(country)) {
            this.broadcastChange("country");
        }
    }

    @Override
    public final long getCurrentTime() {
        return this.clock.now();
    }

    @Override
    public final void refresh() {
    }

    @Override
    public boolean isCountryFresh() {
        // Freshness depends on setRegion, not setCountry: with the region set at 1,000,000 ms, a
        // now of 2,000,000 gives 1,000,000 < 1,800,000 and is fresh, while 2,800,000 gives
        // 1,800,000 and is not.
        return this.countrySet && this.clock.now() - this.countryTime < AppSessionState.SESSION_TIMEOUT.toMillis();
    }

    @Override
    public final String getCountry() {
        if (PrefsStore.getCountryOverride() != null) {
            return PrefsStore.getCountryOverride();
        }
        return this.country;
    }

    public final boolean isVisible() {
        return this.visible;
    }

    @Override
    public final long getLastSetTime() {
        return this.countryTime;
    }

    public final void setVisible(final boolean visible) {
        this.visible = visible;
        // Broadcasts on every call, even when the flag keeps its old value.
        this.broadcastChange("app_visibility");
    }

    public final void setRegion(final String region) {
        this.countryTime = this.clock.now();
        this.region = region;
        this.countrySet = true;
    }

    public AppSessionState(final Context context, final SharedPreferences prefs, final SharedPreferences sharedPreferences, final Clock clock) {
        this.region = "";
        this.prefs = prefs;
        this.clock = clock;
        sharedPreferences.getBoolean("TERMS_ACCEPTED", false);
        this.prefs.getBoolean("CAST_SCREEN_LAUNCHED", false);
        this.appName = Suppliers.memoize((Supplier) new ContextSupplier(context, 7));
        this.userAgent = Suppliers.memoize((Supplier) new UserAgentSupplier(this, context, 0));
        this.localBroadcaster = LocalBroadcastManager.getInstance(context);
    }
}
