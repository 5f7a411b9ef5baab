package unnamed;

/** A page of a settings flow, as reported to the host when the shown page changes. */
public interface Pane {
}
