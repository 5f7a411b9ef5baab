package unnamed;

import androidx.lifecycle.Lifecycle;

/**
 * Lifecycle state arithmetic.
 */
public final class ClassifierStates {
    private ClassifierStates() {
    }

    /** The lower of two states; a missing second state leaves the first. */
    public static Lifecycle.State a(Lifecycle.State first, Lifecycle.State second) {
        return second != null && second.compareTo(first) < 0 ? second : first;
    }
}
