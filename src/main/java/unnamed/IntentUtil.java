package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.googlehelp.GoogleHelp;

/**
 * Intents that open a web page or the help centre. Help goes through Play services: the intent
 * names the help context (the screen's topic) and the page to open when help cannot be shown.
 */
public final class IntentUtil {
    static final String ACTION_HELP = "com.google.android.gms.googlehelp.HELP";
    static final String EXTRA_GOOGLE_HELP = "EXTRA_GOOGLE_HELP";

    public IntentUtil() {
    }

    public static Intent createUrlIntent(Context context, String url) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    }

    /** Help for the app as a whole. */
    public static Intent createHelpIntent(Context context) {
        return helpIntent(HelpTopic.defaultAndroid.key, null);
    }

    /** Help on the topic of the given screen; fallbackUrl is opened when help cannot be shown. */
    public static Intent createIntent(HelpRequest helpRequest, String fallbackUrl) {
        return helpIntent(helpRequest.getTopic().key, fallbackUrl);
    }

    private static Intent helpIntent(String helpContext, String fallbackUrl) {
        GoogleHelp googleHelp = new GoogleHelp(16, helpContext);
        if (fallbackUrl != null) {
            googleHelp.q = Uri.parse(fallbackUrl);
        }
        return new Intent(ACTION_HELP).setPackage("com.google.android.gms").putExtra(EXTRA_GOOGLE_HELP, googleHelp);
    }
}
