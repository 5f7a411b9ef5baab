package unnamed;

/**
 * Marks a generated component of the app graph (application, activity or fragment level).
 */
public interface ComponentMarker {
}
