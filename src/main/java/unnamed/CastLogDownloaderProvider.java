package unnamed;

public final class CastLogDownloaderProvider implements fmw {
    private final fqi contextProvider;
    private final fqi loggerProvider;


    @Override
    public final CastLogDownloaderBuilder a() {
        // Every call returns a new builder that uses the two providers' current values.
        return new CastLogDownloaderBuilder(((QueueHolderProvider) contextProvider).a(),
                (WifiConnector) loggerProvider.a(), null, null);
    }

    public CastLogDownloaderProvider(fqi contextProvider, fqi loggerProvider) {
        this.contextProvider = contextProvider;
        this.loggerProvider = loggerProvider;
    }
}
