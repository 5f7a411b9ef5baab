package unnamed;

import android.net.Uri;

public final class MarketLinks
{
    public static final Logger2 logger = Logger2.forName("bsc");

    /**
     * Parsed once and shared; it carries no query parameters.
     */
    public static final Uri marketUri = Uri.parse("market://details");
}
