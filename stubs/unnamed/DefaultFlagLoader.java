// Stand-in for the Phenotype flag library of Play services (closed host code) under PhenotypeFlag: only the members called.
package unnamed;

/** Loads flag values from the config packages' sessions (PrivateKeyInfo15.registry). */
public final class DefaultFlagLoader {
    public static final DefaultFlagLoader INSTANCE = new DefaultFlagLoader();

    private DefaultFlagLoader() {
    }
}
