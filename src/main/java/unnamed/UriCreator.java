package unnamed;

import android.net.Uri;

/** Content URIs of the flag provider, one per configuration package. */
public final class UriCreator {
    private UriCreator() {
    }

    public static Uri createUri(String configPackage) {
        return Uri.parse("content://com.google.android.gms.phenotype/" + Uri.encode(configPackage));
    }
}
