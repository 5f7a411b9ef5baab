/*
 * Both builders check their arguments before building and throw IllegalArgumentException on a null
 * argument, so no category is built from a missing id or collection.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Collection;

/**
 * Media-route categories of Cast receivers: the Cast category followed by the receiver
 * application id and, when given, its comma-separated namespaces.
 */
public final class CastCategoryHelper {
    public static final String CATEGORY_CAST = "com.google.android.gms.cast.CATEGORY_CAST";

    private CastCategoryHelper() {
    }

    public static String categoryForApp(String applicationId) {
        if (applicationId == null) {
            throw new IllegalArgumentException("applicationId cannot be null");
        }
        return CATEGORY_CAST + "/" + applicationId;
    }

    public static String categoryForAppAndNamespaces(String applicationId, Collection namespaces) {
        if (applicationId == null) {
            throw new IllegalArgumentException("applicationId cannot be null");
        }
        if (namespaces == null) {
            throw new IllegalArgumentException("namespaces cannot be null");
        }
        // The trailing slash is added even when namespaces is empty, so an empty collection gives
        // a category ending in "/" that differs from the one categoryForApp builds.
        StringBuilder category = new StringBuilder(CATEGORY_CAST).append('/').append(applicationId).append('/');
        if (!namespaces.isEmpty()) {
            // Namespaces are joined in the collection's iteration order; for example ["a", "b"]
            // ends the category with "/a,b".
            category.append(TextUtils.join(",", namespaces));
        }
        return category.toString();
    }
}
