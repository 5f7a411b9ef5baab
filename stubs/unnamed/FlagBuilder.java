// Stand-in for the Play services Phenotype flag factory (closed host code): only the members the app calls.
package unnamed;

/**
 * Makes server-set flags under one scope (a config package such as "gms:cast"). Without Play
 * services no value is ever set, so each flag keeps its default.
 */
public final class FlagBuilder {
    public final String scope;

    public FlagBuilder() {
        this(null);
    }

    private FlagBuilder(String scope) {
        this.scope = scope;
    }

    public FlagBuilder scope(String scope) {
        return new FlagBuilder(scope);
    }

    /** A boolean flag, off by default. */
    public Flag booleanFlag(String name) {
        return new Flag(this, name, Boolean.FALSE);
    }
}
