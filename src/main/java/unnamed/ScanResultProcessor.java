package unnamed;

import com.google.android.apps.wifisetup.R;
import com.google.android.apps.wifisetup.app.qr.ScanQrFragment;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.barcode.Barcode;

/**
 * The processor set on the QR scan's barcode detector: hands each frame's results to the overlay
 * processor, and each newly seen code's text to the scanning screen (on the main thread) through
 * the controller, which pairs with it or shows why not. Releasing it releases the overlay processor.
 */
public final class ScanResultProcessor implements Detector.Processor<Barcode> {
    private static final long INVALID_CODE_SHOWN_MILLIS = 3000;
    private final QrScanController controller;
    private final Detector.Processor<Barcode> overlayProcessor;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String lastValue;

    /** The last three arguments are unused extras; the scan screen passes null for each. */
    public ScanResultProcessor(QrScanController controller, Detector.Processor<Barcode> overlayProcessor,
            Object extra1, Object extra2, Object extra3) {
        this.controller = controller;
        this.overlayProcessor = overlayProcessor;
    }

    @Override
    public void receiveDetections(Detector.Detections<Barcode> detections) {
        overlayProcessor.receiveDetections(detections);
        SparseArray<Barcode> items = detections.getDetectedItems();
        for (int i = 0; i < items.size(); i++) {
            final String value = items.valueAt(i).rawValue;
            if (value == null || value.equals(lastValue)) {
                continue;
            }
            lastValue = value;
            mainHandler.post(() -> {
                QrScanHost host = controller.host;
                if (host != null) {
                    onCodeScanned((ScanQrFragment) host, host.parseScannedCode(value));
                }
            });
            return;
        }
    }

    /**
     * A recognised code is paired with (its key and serial kept on the screen); any other shows the
     * invalid-code error under the preview, and the scan prompt comes back after a while.
     */
    private static void onCodeScanned(ScanQrFragment fragment, PlacesHelper code) {
        if (code != null) {
            fragment.psk = (String) code.first;
            fragment.serialNumber = (String) code.second;
            fragment.startPairing();
            return;
        }
        fragment.statusText.setText(R.string.scan_qr_code_invalid);
        Scheduler.postDelayed(fragment.scanRunnable, INVALID_CODE_SHOWN_MILLIS);
    }

    @Override
    public void release() {
        overlayProcessor.release();
    }
}
