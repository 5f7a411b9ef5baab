package unnamed;

/** Marks the app component as an entry point of the feature-level bindings. */
public interface FeatureEntryPoint {
}
