// Stand-in for the Tag Manager container loading (closed host code): only the members the app calls.
package unnamed;

/** Told when a container resource could not be read (1: no file, 2: unreadable or inconsistent). */
public interface ResourceCallback {
    void onError(int code);
}
