// Stand-in for the Tag Manager container loading (closed host code): only the members the app calls.
package unnamed;

/** A container resource the store already holds, with the time it was fetched. */
public final class SavedResource {
    public final ResourceMessage resource;
    public final long version;

    public SavedResource(ResourceMessage resource, long version) {
        this.resource = resource;
        this.version = version;
    }
}
