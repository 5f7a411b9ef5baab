package unnamed;

/**
 * The two actions a page of a flow answers: the primary one (next) and the secondary one (back or
 * skip). Wizard pages name them onPrimaryClicked/onSecondaryClicked, the setup flow's host fragment
 * advanceFlow/onSecondaryAction; each name hands on to the other, so an implementor overrides one
 * name of each pair and callers may use either.
 */
public interface FlowFragmentCallbacks {
    default void onPrimaryClicked() {
        advanceFlow();
    }

    default void onSecondaryClicked() {
        onSecondaryAction();
    }

    default void advanceFlow() {
        onPrimaryClicked();
    }

    default void onSecondaryAction() {
        onSecondaryClicked();
    }
}
