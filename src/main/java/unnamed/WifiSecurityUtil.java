/*
 * Checks a sample's security type and password: an unsupported type, NONE_WEP or NONE_WEP_SHARED
 * gives false; any other needs a nonempty password that is either all ASCII or used on Android N
 * or later.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;

import java.util.regex.Pattern;

public final class WifiSecurityUtil
{
    private static final Pattern asciiPattern = Pattern.compile("\\A\\p{ASCII}*\\z");

    public static boolean isOpenNetwork(AmbientSample sample)
    {
        ErrorReason reason = sample.security;

        if (!reason.supported)
            return false;

        if (reason != ErrorReason.NONE_WEP && reason != ErrorReason.NONE_WEP_SHARED)
        {
            String text = sample.password;

            // Below API N only ASCII passwords pass, so "café" fails there but passes on N and
            // later.
            return !TextUtils.isEmpty(text) && (asciiPattern.matcher(text).matches() || Build.VERSION.SDK_INT >= Build.VERSION_CODES.N);
        }
        else
        {
            return false;
        }
    }
}
