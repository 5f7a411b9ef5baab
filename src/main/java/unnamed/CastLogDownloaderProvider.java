/*
 * Supplies a fresh CastLogDownloaderBuilder on each get from two injected factories.
 */
package unnamed;

public final class CastLogDownloaderProvider implements Factory {
    private final Factory contextProvider;
    private final Factory loggerProvider;


    @Override
    public final CastLogDownloaderBuilder get() {
        // Throws ClassCastException unless contextProvider is a QueueHolderProvider.
        return new CastLogDownloaderBuilder(((QueueHolderProvider) contextProvider).create(),
                (WifiConnector) loggerProvider.get(), null, null);
    }

    public CastLogDownloaderProvider(Factory contextProvider, Factory loggerProvider) {
        this.contextProvider = contextProvider;
        this.loggerProvider = loggerProvider;
    }
}
