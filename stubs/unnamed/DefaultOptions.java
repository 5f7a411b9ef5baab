// Stand-in for the Play services sign-in options (closed host code): only the members the app calls.
package unnamed;

/** The options a Play services client is built with when the caller gives none. */
public final class DefaultOptions {
    public static final DefaultOptions DEFAULT = new DefaultOptions();

    private DefaultOptions() {
    }
}
