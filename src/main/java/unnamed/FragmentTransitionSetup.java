package unnamed;

/**
 * Picks the enter and exit transitions once, at construction. A value equal to bq.e is replaced
 * by the result of the matching call on the fragment.
 */
final class FragmentTransitionSetup extends bd {
    public final Object enterTransition;
    public final Object exitTransition;

    public FragmentTransitionSetup(
            db registry,
            to signal,
            boolean synthetic,
            boolean isClassLoaded
    ) {
        super(registry, signal);
        int kind = registry.e;
        Object sharedElement = null;
        // Kind 2 reads field j and any other kind reads field i. When synthetic is false the
        // fragment's matching getter supplies the result.
        if (kind == 2) {
            Object transition;
            if (synthetic) {
                bq fragment = registry.a;
                bn info = fragment.Q;
                // A null info yields a null transition.
                if (info == null) {
                    transition = null;
                } else {
                    transition = info.j;
                    if (transition == bq.e) {
                        transition = fragment.ax();
                    }
                }
            } else {
                transition = registry.a.aw();
            }
            enterTransition = transition;
            if (synthetic) {
                bn info = registry.a.Q;
            } else {
                bn info = registry.a.Q;
            }
        } else {
            Object transition;
            if (synthetic) {
                bq fragment = registry.a;
                bn info = fragment.Q;
                if (info == null) {
                    transition = null;
                } else {
                    transition = info.i;
                    if (transition == bq.e) {
                        transition = fragment.aw();
                    }
                }
            } else {
                transition = registry.a.ax();
            }
            enterTransition = transition;
        }
        // exitTransition is null unless isClassLoaded is set; when synthetic is also set, a missing
        // info gives null.
        if (isClassLoaded) {
            if (synthetic) {
                bq fragment = registry.a;
                bn info = fragment.Q;
                if (info != null) {
                    Object sharedElementTransition = info.k;
                    if (sharedElementTransition == bq.e) {
                        sharedElement = fragment.az();
                    } else {
                        sharedElement = sharedElementTransition;
                    }
                }
                exitTransition = sharedElement;
                return;
            }
            exitTransition = registry.a.az();
            return;
        }
        exitTransition = null;
    }

    /**
     * Null and framework or AndroidX transitions pass. Any other object throws, with the fragment
     * named in the message.
     */
    public final void checkTransition(Object transition) {
        if (transition != null && !(transition instanceof android.transition.Transition)
                && !(transition instanceof androidx.transition.Transition)) {
            int unusedValue = cu.a;
            throw new IllegalArgumentException("Transition " + transition + " for fragment "
                    + this.a.a + " is not a valid framework "
                    + "Transition or AndroidX Transition");
        }
    }
}
