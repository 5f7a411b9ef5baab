// Stand-in for the Tag Manager container loading (closed host code): only the members the app calls.
package unnamed;

import android.content.Context;

import java.io.File;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The store of one container on disk: StoredResourceLoader reads its file on the executor and
 * reports to callback.
 */
public class ResourceReader extends ContainerStore {
    public final Context context;
    public final String containerId;
    public final Executor executor = Executors.newSingleThreadExecutor();
    public ResourceCallback callback;

    public ResourceReader(Context context, String containerId) {
        this.context = context;
        this.containerId = containerId;
    }

    public File getFile() {
        return new File(context.getDir("tag_containers", Context.MODE_PRIVATE), "container_" + containerId);
    }
}
