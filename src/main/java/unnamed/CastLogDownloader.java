/*
 * Drives a log download from a Cast device and keeps the progress dialog in step. connect opens a
 * DeviceConnection through the QueueHolder factory and stores it; startListening then sends a
 * setup request whose reply goes to CastLogCallback. When the private output file cannot be
 * opened, updateDialogStage moves the dialog to STAGE_DOWNLOAD_FAILED. updateDialogStage looks the
 * dialog up by tag on each call rather than holding it. close unregisters the broadcast receiver,
 * if any, and dismisses the dialog.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.time.Duration;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

// Handles downloading logs from a cast device.
public final class CastLogDownloader {
    /**
     * 15 seconds, i.e. 15000 milliseconds.
     */
    public static final long TIMEOUT_MILLIS = Duration.ofSeconds(15).toMillis();
    public final boolean enabled;
    public final String deviceName;
    public final String deviceId;
    public final ScanCallback2 scanCallback;
    public final ShareHandler shareHandler;
    public final FragmentActivity activity;
    /**
     * Starts as the builder's connection; connect replaces it.
     */
    public DeviceConnection connection;
    public final WifiConnector environment;
    private final QueueHolder connectionFactory;

    private final int protocolVersion;
    public BroadcastReceiver broadcastReceiver;
    public boolean downloadInProgress = false;

    public CastLogDownloader(QueueHolder connectionFactory, WifiConnector environment, CastLogDownloaderBuilder builder, byte[] bytes, byte[] bytes1) {
        this.connectionFactory = connectionFactory;
        this.environment = environment;
        this.enabled = builder.enabled;
        this.deviceName = builder.deviceName;
        this.deviceId = builder.deviceId;
        this.scanCallback = builder.scanCallback;
        this.activity = builder.activity;
        // Protocol version passed to createRenderer in connect.
        this.protocolVersion = builder.device.version;
        this.connection = builder.connection;
        this.shareHandler = builder.shareHandler;
    }

    /**
     * Returns null when no fragment with this tag is attached.
     */
    public final CastLogDialogFragment findLogDialog() {
        return (CastLogDialogFragment) this.activity.getSupportFragmentManager().findFragmentByTag("cast_log_dialog_tag");
    }


    // Returns an appropriate output stream for logs, or null if one couldn't be obtained.
    public final FileOutputStream openOutputStream(String fileName) {
        try {
            // MODE_PRIVATE writes into the app's private files directory and replaces any existing
            // file with this name.
            FileOutputStream stream = this.activity.openFileOutput(fileName, Context.MODE_PRIVATE);
            return stream;
        } catch (FileNotFoundException e) {
            LOGGER.atWarning().withSiteId(202).log("getOutputStream(): Failed to obtain a stream in private app data storage"
                    + " for fileName: %s", fileName);
            // The dialog also shows the failure, so callers only need to stop when they get null.
            updateDialogStage(CastLogStage.STAGE_DOWNLOAD_FAILED);
            return null;
        }
    }

    // Establishes a connection with the cast device and starts listening for log messages.
    public final void connect(String deviceId, String ipAddress) {
        // Fixed ports are used here, not ports read from the device.
        DeviceAddress address = new DeviceAddress(ipAddress, 8008, 8443);
        DeviceConnection session = this.connectionFactory.createRenderer(address, protocolVersion, deviceId, null, 4, null);
        session.start();
        // Must be assigned before startListening, which reads this.connection.
        this.connection = session;
        startListening();
    }

    public final void startListening() {
        DeviceConnection deviceConnection = this.connection;
        // Precondition: connection is non-null, otherwise this throws NullPointerException.
        deviceConnection.requestSetup(16748270, null, false, new CastLogCallback(this, 0));
    }


    // Unregister the local broadcast receiver for log download events.
    public final void unregisterReceiver() {
        if (broadcastReceiver != null) {
            LocalBroadcastManager.getInstance(this.activity).unregisterReceiver(this.broadcastReceiver);
        }
    }

    // Unregister the receiver for log download events, and close the current dialog
    public final void close() {
        // The receiver is unregistered before dismissing, so no further download events reach a
        // closing dialog.
        unregisterReceiver();
        CastLogDialogFragment df = findLogDialog();
        if (df != null) {
            df.dismiss();
        }
    }

    public final void updateDialogStage(CastLogStage stage) {
        // A no-op when the dialog is not present, for example after close.
        CastLogDialogFragment dialogFragment = findLogDialog();
        if (dialogFragment == null) {
            return;
        }
        dialogFragment.showStage(stage);
    }

    public static final Logger2 LOGGER = Logger2.forName("bfc");
}
