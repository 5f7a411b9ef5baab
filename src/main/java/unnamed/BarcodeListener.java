package unnamed;

/**
 * The screen the camera preview reports scanned codes to; the preview keeps it while scanning.
 */
public interface BarcodeListener {
}
