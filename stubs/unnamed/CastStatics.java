// Stand-in for the Play services API options constant (closed host code): only the members the app calls.
package unnamed;

/**
 * The options an API client is made with when its API takes none.
 */
public final class CastStatics {
    /** No options (the API takes none). */
    public static final ApiOptions DEFAULT_OPTIONS = new ApiOptions() {
    };
    public static final ApiOptions defaultOptions = DEFAULT_OPTIONS;

    private CastStatics() {
    }
}
