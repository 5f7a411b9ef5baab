package unnamed;

import android.util.SparseArray;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.libraries.wifisetup.qr.BarcodeGraphicOverlay;

/**
 * Keeps the QR scan overlay in step with the detector: while a code is in view the prompt over
 * the preview is taken away, and it is cleared when the processor is released.
 */
public final class OverlayBarcodeProcessor implements Detector.Processor<Barcode> {
    private final BarcodeGraphicOverlay overlay;

    public OverlayBarcodeProcessor(BarcodeGraphicOverlay overlay) {
        this.overlay = overlay;
    }

    @Override
    public void receiveDetections(Detector.Detections<Barcode> detections) {
        SparseArray<Barcode> items = detections.getDetectedItems();
        if (items.size() > 0) {
            overlay.post(overlay::clear);
        }
    }

    @Override
    public void release() {
        overlay.post(overlay::clear);
    }
}
