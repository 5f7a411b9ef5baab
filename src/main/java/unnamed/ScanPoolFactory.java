package unnamed;

/**
 * Makes the app's BootstrapDeviceRepository (the device scan and the devices found, behind the
 * device picker and the setup view model); AppComponent keeps a single one through
 * Singletons.single. The repository gets the providers of what it uses and reads them when it
 * needs them.
 */
public final class ScanPoolFactory implements Factory {
    private final Factory deviceManagerProvider;
    private final Factory pageLoaderProvider;
    private final Factory sessionProvider;
    private final Factory wifiScanKeyProvider;
    private final Factory scanTimerKeyProvider;

    public ScanPoolFactory(Factory deviceManagerProvider, Factory pageLoaderProvider, Factory sessionProvider,
            Factory wifiScanKeyProvider, Factory scanTimerKeyProvider) {
        this.deviceManagerProvider = deviceManagerProvider;
        this.pageLoaderProvider = pageLoaderProvider;
        this.sessionProvider = sessionProvider;
        this.wifiScanKeyProvider = wifiScanKeyProvider;
        this.scanTimerKeyProvider = scanTimerKeyProvider;
    }

    @Override
    public final Object get() {
        return new BootstrapDeviceRepositoryImpl(deviceManagerProvider, pageLoaderProvider, sessionProvider,
                wifiScanKeyProvider, scanTimerKeyProvider);
    }
}
