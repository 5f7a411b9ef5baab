package unnamed;

/**
 * The configuration that LogCallable mode 1 (defaultConfig) makes anew on each call. No caller reads
 * a member of it.
 */
public final class DefaultConfig {
}
