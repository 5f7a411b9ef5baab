// Stand-in for the Tag Manager container loading (closed host code): only the members the app calls.
package unnamed;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Status;

/**
 * The load of one tag container (QueueHolder.loadContainer): the copy saved on disk is read on the
 * store's executor; a resource gives the loader a ContainerHandle over a ContainerRuntime and ends
 * the load with success. There is no container service to fetch from, so when no saved copy can be
 * read the load ends with a network error.
 */
public final class ContainerLoader extends ContainerResult {
    private static final int NETWORK_ERROR = 7;

    public final Context context;
    public final QueueHolder owner;
    public final String containerId;
    public final Object params;
    public final Looper looper;
    public final ContainerStore store;
    public final Fetcher resourceFetcher = new Fetcher();
    public volatile ContainerHandle handle;

    public ContainerLoader(Context context, QueueHolder owner, String containerId, Object params, Object unused1, Object unused2) {
        super(null, null);
        this.context = context;
        this.owner = owner;
        this.containerId = containerId;
        this.params = params;
        Looper current = Looper.myLooper();
        this.looper = current != null ? current : Looper.getMainLooper();
        this.store = new ResourceReader(context, containerId);
    }

    /** The host's state check before the load is queued; the stand-in has no state to check. */
    public static void checkState() {
    }

    /** A resource was read (fromDisk) or fetched: the container now runs on it. */
    public synchronized void addResource(ResourceMessage resource, long version, boolean fromDisk) {
        SavedResource saved = new SavedResource(resource, version);
        store.keep(saved);
        ContainerRuntime runtime = new ContainerRuntime(context, (StorageClient) owner.tail, containerId, saved);
        if (handle == null) {
            handle = new ContainerHandle(owner, looper, runtime);
        } else {
            handle.setRuntime(runtime);
        }
        if (!isReady()) {
            setResult(Status.RESULT_SUCCESS, handle);
        }
    }

    public synchronized void onSavedResourceError(int code) {
        // Without a saved copy only a fetch could load the container, and there is none here.
        resourceFetcher.fetch();
    }

    public synchronized void onFetchError(int code) {
        if (!isReady()) {
            setResult(handle != null ? Status.RESULT_SUCCESS : new Status(NETWORK_ERROR), handle);
        }
    }

    /** The network source of container resources: none is reachable, so a fetch fails at once. */
    public static final class Fetcher {
        private ResourceCallback callback;

        public void setCallback(ResourceCallback callback) {
            this.callback = callback;
        }

        public void fetch() {
            if (callback != null) {
                callback.onError(NETWORK_ERROR);
            }
        }
    }
}
