package unnamed;

/** Marks the app component as an entry point of the bindings scoped to the application. */
public interface ScopedEntryPoint {
}
