// Stand-in for the Play services Phenotype flag (closed host code): only the members the app calls.
package unnamed;

/** One server-set flag of a scope; get() gives its value, which here is always the default. */
public final class Flag {
    public final FlagBuilder builder;
    public final String name;
    private final Object defaultValue;

    Flag(FlagBuilder builder, String name, Object defaultValue) {
        this.builder = builder;
        this.name = name;
        this.defaultValue = defaultValue;
    }

    /**
     * A flag of the builder's scope with the given default. committed tells whether a new value
     * waits for the next process start; without a server value it makes no difference here.
     */
    public static Flag create(FlagBuilder builder, String name, Object defaultValue, boolean committed) {
        return new Flag(builder, name, defaultValue);
    }

    public Object get() {
        return this.defaultValue;
    }
}
