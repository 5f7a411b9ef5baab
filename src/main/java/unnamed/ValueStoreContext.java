package unnamed;

/**
 * Two value stores and two value caches, merged into ScriptEnvironment. Nothing in the app builds
 * it.
 */
public final class ValueStoreContext {
    public final Object interpreter;
    public final Object variables;
    public final Object lockedNames;
    public final Object parent;

    public ValueStoreContext(ValueStore valueStore, ValueStore valueStore2, ValueCache experimentDataContext, ValueCache eventContext) {
        this.variables = valueStore;
        this.lockedNames = valueStore2;
        this.parent = experimentDataContext;
        this.interpreter = eventContext;
    }
}
