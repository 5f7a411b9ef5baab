// Stand-in for the Play services client settings (closed host code): only the members called.
package unnamed;

/** The settings an API client is made with (here only its helper). */
public final class ApiSettings {
    public final Object util;

    public ApiSettings(Object util) {
        this.util = util;
    }
}
