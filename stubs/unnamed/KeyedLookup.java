// Stand-in for the Phenotype flag library of Play services (closed host code) under PhenotypeFlag: only the members called.
package unnamed;

/** Finds a config package's session by its key. */
public interface KeyedLookup {
    Object get(Object key);
}
