package unnamed;

/**
 * A bar with an action button that is told when its action was clicked: it then dismisses itself,
 * reporting why (1 = the action).
 */
public interface ClickLogger {
    void logClick(int dismissEvent);
}
