// Stand-in for the Phenotype flag library of Play services (closed host code) under PhenotypeFlag: only the members called.
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

/** The refresh task of each registered config package, by its key. */
public final class ScanClientFactory {
    public static final ConcurrentHashMap registrations = new ConcurrentHashMap();

    private ScanClientFactory() {
    }
}
