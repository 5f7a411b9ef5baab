package unnamed;

import androidx.collection.SimpleArrayMap;
import androidx.core.util.Pools;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * The dependency graph of child views that was merged into ScriptEnvironment: nodes with their
 * edges, visited depth first. Nothing in the app builds it.
 */
public final class ViewDependencyGraph {
    public final Object interpreter;
    public final Object variables;
    public final Object lockedNames;
    public final Object parent;

    public ViewDependencyGraph(byte[] bytes, byte[] bytes1) {
        this.parent = new Pools.SimplePool(10);
        this.variables = new SimpleArrayMap();
        this.interpreter = new ArrayList<>();
        this.lockedNames = new HashSet<>();
    }

    public final ArrayList getDependencies(final Object o) {
        return (ArrayList) ((SimpleArrayMap) variables).get(o);
    }

    /**
     * Adds a node with no edges and keeps any existing edges.
     */
    public final void addNode(final Object o) {
        if (!((SimpleArrayMap) variables).containsKey(o)) {
            ((SimpleArrayMap) variables).put(o, null);
        }
    }

    // Depth-first visit that appends a node after all of its dependencies.
    public final void visitNode(final Object o, final ArrayList list, final HashSet set) {
        // list is the output order and set holds the nodes on the current path. If A depends on B
        // and B on C, the list becomes [C, B, A].
        if (list.contains(o)) {
            return;
        }
        if (!set.contains(o)) {
            set.add(o);
            final ArrayList edges = (ArrayList) ((SimpleArrayMap) variables).get(o);
            if (edges != null) {
                final int size = edges.size();
                for (int i = 0; i < size; i++) {
                    visitNode(edges.get(i), list, set);
                }
            }
            set.remove(o);
            list.add(o);
            return;
        }
        // A node reached again while still on the current path means a cycle.
        throw new RuntimeException("This graph contains cyclic dependencies");
    }
}
