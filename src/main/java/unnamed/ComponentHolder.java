package unnamed;

/**
 * Marks the application as the owner of the app's component: its generatedComponent() hands out
 * the one AppComponent that activity and fragment components are built from.
 */
public interface ComponentHolder extends GeneratedComponentOwner {
}
