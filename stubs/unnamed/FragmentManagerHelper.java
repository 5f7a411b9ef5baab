// Stand-in for the support library's fragment manager (renamed members): only what TaskRunnable's support group uses.
package unnamed;

import java.util.ArrayList;

/** n(manager) runs the manager's pending actions; after its state is saved it refuses. */
public class FragmentManagerHelper {
    public boolean stateSaved;
    public final ArrayList<Runnable> pending = new ArrayList<>();

    public static void n(FragmentManagerHelper manager) {
        if (manager.stateSaved) {
            throw new IllegalStateException("Can not perform this action after onSaveInstanceState");
        }
        ArrayList<Runnable> actions = new ArrayList<>(manager.pending);
        manager.pending.clear();
        for (Runnable action : actions) {
            action.run();
        }
    }
}
