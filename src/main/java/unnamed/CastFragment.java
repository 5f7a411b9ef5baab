package unnamed;

/**
 * A page of a setup flow that answers the host's two buttons. Despite the names, onBackAction is
 * the page's primary (continue) action and onNextAction its secondary (back or decline) action,
 * as AbstractPageFragment implements them. A page without buttons keeps the empty defaults.
 */
public interface CastFragment {
    default void onBackAction() {
    }

    default void onNextAction() {
    }
}
