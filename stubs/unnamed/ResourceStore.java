// Stand-in for the Tag Manager container loading (closed host code): only the members the app calls.
package unnamed;

/** A resource callback that hands a read resource to its loader (delegate.addResource). */
public abstract class ResourceStore implements ResourceCallback {
    public final ContainerLoader delegate;

    protected ResourceStore(ContainerLoader delegate) {
        this.delegate = delegate;
    }
}
