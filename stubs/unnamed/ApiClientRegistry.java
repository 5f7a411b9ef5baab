// Stand-in for the Play services GoogleApi.Settings (closed host code): only the members the app uses.
package unnamed;

/** How a Play services client runs its calls; the app uses the default settings only. */
public final class ApiClientRegistry {
    public static final ApiClientRegistry DEFAULT_SETTINGS = new ApiClientRegistry();

    private ApiClientRegistry() {
    }
}
