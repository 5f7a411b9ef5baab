/*
 * Static guards that throw when a condition fails or a value is null, and return the value when it
 * passes so calls can be inlined. requireInstance finds the object a fragment reports to: its
 * target first, then its parent fragments nearest first, then its activity.
 */
package unnamed;

import android.app.Activity;

import androidx.fragment.app.Fragment;

/**
 * Argument and state checks, and the lookup of the object a fragment reports to.
 */
public final class Checks {
    private Checks() {
    }

    public static void checkState(boolean expression, Object message) {
        if (!expression) {
            // String.valueOf turns a null message into the text "null" instead of failing.
            throw new IllegalStateException(String.valueOf(message));
        }
    }

    public static void checkArgument(boolean expression, Object message) {
        if (!expression) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
    }

    public static <T> T checkNotNull(T value, String name) {
        if (value == null) {
            // The name goes into the message, e.g. "callback must not be null".
            throw new NullPointerException(name + " must not be null");
        }
        return value;
    }

    public static <T> T ensureNotNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }

    public static <T> T ensureSet(T value, String name) {
        return checkNotNull(value, name);
    }

    public static <T> T verifyProvider(T provider) {
        return ensureNotNull(provider);
    }

    /**
     * The first of the fragment's target, its parent fragments and its activity that is an
     * instance of type.
     */
    public static Object requireInstance(Fragment fragment, Class type) {
        Fragment target = fragment.getTargetFragment();
        // Class.isInstance is false for null, so a fragment without a target falls through to its
        // parents.
        if (type.isInstance(target)) {
            return target;
        }
        // Walks outward from the nearest parent, so the closest matching ancestor wins over outer
        // ones.
        for (Fragment parent = fragment.getParentFragment(); parent != null; parent = parent.getParentFragment()) {
            if (type.isInstance(parent)) {
                return parent;
            }
        }
        Activity activity = fragment.getActivity();
        // A detached fragment's null activity also fails isInstance and ends in the exception.
        if (type.isInstance(activity)) {
            return activity;
        }
        throw new IllegalStateException(fragment + " must be attached to a " + type.getName());
    }
}
