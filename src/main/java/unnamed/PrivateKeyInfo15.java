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
}
