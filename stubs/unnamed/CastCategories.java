// Stand-in for the Play services Cast media-route categories (closed host code): only the members the app calls.
package unnamed;

/**
 * The media route category of Cast receivers that can run one receiver application.
 */
public final class CastCategories {
    private CastCategories() {
    }

    public static String categoryFor(String applicationId) {
        if (applicationId == null) {
            throw new IllegalArgumentException("applicationId cannot be null");
        }
        return "com.google.android.gms.cast.CATEGORY_CAST/" + applicationId.toUpperCase(java.util.Locale.ROOT);
    }
}
