// Stand-in for the Tag Manager container loading (closed host code): only the members the app calls.
package unnamed;

/**
 * A container loader's callback: kind 1 for the copy saved on disk, kind 0 for the network fetch.
 * A resource reaches the loader through delegate.addResource; an error ends that source.
 */
public final class LoaderCallback extends ResourceStore {
    private final int kind;

    public LoaderCallback(ContainerLoader loader, int kind) {
        super(loader);
        this.kind = kind;
    }

    @Override
    public void onError(int code) {
        if (kind == 1) {
            delegate.onSavedResourceError(code);
        } else {
            delegate.onFetchError(code);
        }
    }
}
