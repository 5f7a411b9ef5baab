// Stand-in for the Phenotype flag library of Play services (closed host code) under PhenotypeFlag: only the members called.
package unnamed;

/** Keeps a config package's session under its key; the first one kept wins. */
public interface KeyedRegistry {
    Object putIfAbsent(Object key, Object value);
}
