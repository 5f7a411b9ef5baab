// Stand-in for the Play services security-provider installer (closed host code): only the member the app calls.
package unnamed;

import android.content.Context;

/**
 * Asks Google Play services to install its up-to-date security provider. This host has no Play
 * services, so the request fails as it does on a device without them; the caller logs it and goes on
 * with the platform provider.
 */
public final class SecurityProviderInstaller {
    private SecurityProviderInstaller() {
    }

    public static void install(Context context) throws Exception {
        if (context == null) {
            throw new NullPointerException("Context must not be null");
        }
        throw new Exception("Google Play services is not available on this device");
    }
}
