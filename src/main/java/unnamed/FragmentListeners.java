package unnamed;

import androidx.fragment.app.Fragment;

/**
 * Finds the object a fragment reports to: the nearest parent fragment, or else the host activity,
 * that implements the listener type.
 */
public final class FragmentListeners {
    private FragmentListeners() {
    }

    public static Object find(Fragment fragment, Class listenerType) {
        for (Fragment parent = fragment.getParentFragment(); parent != null; parent = parent.getParentFragment()) {
            if (listenerType.isInstance(parent)) {
                return parent;
            }
        }
        Object activity = fragment.getActivity();
        if (listenerType.isInstance(activity)) {
            return activity;
        }
        throw new IllegalStateException(fragment.getClass().getSimpleName() + " needs a parent or host implementing " + listenerType.getSimpleName());
    }
}
