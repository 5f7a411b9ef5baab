package unnamed;

/** The pages of the default-output screen; it opens on the list of outputs. */
public enum DefaultOutputPage {
    LIST_VIEW
}
