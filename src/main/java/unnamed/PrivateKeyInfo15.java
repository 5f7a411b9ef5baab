package unnamed;

/**
 * The flag configuration a package reads under: the flag context and the package name. DEFAULT
 * stands for no particular package.
 */
public final class PrivateKeyInfo15 {
    public static final PrivateKeyInfo15 DEFAULT = new PrivateKeyInfo15(null, null);

    public final ScanConfig config;
    public final String packageName;

    public PrivateKeyInfo15(ScanConfig config, String packageName) {
        this.config = config;
        this.packageName = packageName;
    }

    /** The session of each config package a flag was read under (PhenotypeFlag), by FlagKey. */
    public static final CastSession2 registry = new CastSession2(new Sessions());
    public boolean stickyAccountSupport;
    /** The package's values as last read from Play services' Phenotype; null until read. */
    private volatile java.util.Map snapshot;

    /** The value Phenotype holds for the flag, or null when it holds none. */
    public final Object lookupFlag(String name) {
        java.util.Map values = snapshot;
        if (values == null) {
            values = PhenotypeStandIn.flags(packageName);
            snapshot = values;
        }
        return values.get(name);
    }

    /** New values were set: the next lookup reads them again. */
    public final void refresh() {
        snapshot = null;
    }

    static final class Sessions extends java.util.concurrent.ConcurrentHashMap implements KeyedLookup, KeyedRegistry {
    }
}
