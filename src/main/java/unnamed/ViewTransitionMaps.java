package unnamed;

import android.util.SparseArray;

import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;

/**
 * The view-matching maps of a transition that were merged into ScriptEnvironment. Nothing in the
 * app builds it.
 */
public final class ViewTransitionMaps {
    public final Object interpreter;
    public final Object variables;
    public final Object lockedNames;
    public final Object parent;

    public ViewTransitionMaps(byte[] bytes) {
        this.interpreter = new ArrayMap();
        this.variables = new SparseArray();
        this.lockedNames = new LongSparseArray();
        this.parent = new ArrayMap();
    }
}
