// Stand-in for the Phenotype flag library of Play services (closed host code) under PhenotypeFlag: only the members called.
package unnamed;

import android.content.Context;
import android.net.Uri;

/** Names of a flag config package. */
public final class UriFactory {
    private UriFactory() {
    }

    /** The config package the app reads a library's flags under: the library's own. */
    public static String resolvePackageName(Context context, String packageName) {
        return packageName;
    }

    /** The content URI of a config package's flags. */
    public static Uri forPackage(String packageName) {
        return Uri.parse("content://com.google.android.gms.phenotype/" + Uri.encode(packageName));
    }
}
