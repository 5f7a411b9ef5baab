// Stand-in for the Play services Cast API feature list (closed host code): only the members the app calls.
package unnamed;

import com.google.android.gms.common.Feature;

/**
 * The Play services features the Cast service client asks for; this host has no Play services
 * and offers none, so the list is empty.
 */
public final class CastFeatures {
    public static final Feature[] ALL_FEATURES = new Feature[0];

    private CastFeatures() {
    }
}
