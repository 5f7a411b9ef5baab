package unnamed;

import androidx.fragment.app.FragmentActivity;

/**
 * Settings of one CastLogDownloader, filled by the screen that offers the log download: whether
 * it is enabled, the device (its name, id and DeviceInfo, whose version is the protocol
 * version), the scan callback, the activity that shows the dialog, an already open connection
 * if any, and the share handler. build() makes the downloader over the two providers' values.
 */
public final class CastLogDownloaderBuilder {
    public final QueueHolder connectionFactory;
    public final WifiConnector environment;

    public boolean enabled;
    public String deviceName;
    public String deviceId;
    public ScanCallback2 scanCallback;
    public FragmentActivity activity;
    public DeviceInfo device;
    public DeviceConnection connection;
    public ShareHandler shareHandler;

    public CastLogDownloaderBuilder(QueueHolder connectionFactory, WifiConnector environment, byte[] unused1, byte[] unused2) {
        this.connectionFactory = connectionFactory;
        this.environment = environment;
    }

    public final CastLogDownloader build() {
        return new CastLogDownloader(connectionFactory, environment, this, null, null);
    }
}
