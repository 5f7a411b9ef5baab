package unnamed;

/**
 * Provider of one binding of the app graph (Dagger's Provider shape). Every binding field of
 * AppComponent and the component levels holds one; {@link #get()} hands out the bound object.
 * Some callers ask for the object under provide() or create(): both are get().
 */
public interface Factory {
    Object get();

    default Object provide() {
        return get();
    }

    default Object create() {
        return get();
    }
}
