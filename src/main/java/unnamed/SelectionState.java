package unnamed;

/** Where a route's selection stands while it is being changed. */
public enum SelectionState {
    SELECTING,
    DESELECTED,
    DESELECTING,
    SELECTED
}
