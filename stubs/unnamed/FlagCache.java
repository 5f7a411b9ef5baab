// Stand-in for the Phenotype flag library of Play services (closed host code) under PhenotypeFlag: only the members called.
package unnamed;

/** The process's flag cache over its loader. */
public final class FlagCache {
    public final DefaultFlagLoader loader;

    public FlagCache(DefaultFlagLoader loader) {
        this.loader = loader;
    }
}
