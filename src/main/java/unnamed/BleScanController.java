package unnamed;

/**
 * Calling pause() sets a paused flag and stops scanning.
 */
public interface BleScanController {
    void pause();

    void setListener(BleScanListener bleScanListener);

    void startScanning();

    void stopScanning();
}
