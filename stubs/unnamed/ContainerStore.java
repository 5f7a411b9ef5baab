// Stand-in for the Tag Manager container loading (closed host code): only the members the app calls.
package unnamed;

/** Where a container's resource is kept between loads. */
public abstract class ContainerStore {
    private volatile SavedResource saved;

    /** The resource this store already holds in memory, null before one was read or saved. */
    public SavedResource loadSaved() {
        return saved;
    }

    public void keep(SavedResource resource) {
        saved = resource;
    }
}
