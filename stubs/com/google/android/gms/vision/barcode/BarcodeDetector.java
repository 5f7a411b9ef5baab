// Stand-in for the Play services Vision BarcodeDetector (closed host code): only the members the app calls.
package com.google.android.gms.vision.barcode;

import android.util.SparseArray;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.barcode.internal.client.BarcodeDetectorHandle;
import com.google.android.libraries.wifisetup.qr.CameraPreview;

import java.nio.ByteBuffer;

/**
 * Finds barcodes in frames through its detector handle. Takes raw preview frames from the
 * camera preview (FrameReceiver) and runs them through receiveFrame.
 */
public class BarcodeDetector extends Detector<Barcode> implements CameraPreview.FrameReceiver {
    private final BarcodeDetectorHandle handle;

    public BarcodeDetector(BarcodeDetectorHandle handle) {
        this.handle = handle;
    }

    @Override
    public SparseArray<Barcode> detect(Frame frame) {
        SparseArray<Barcode> items = new SparseArray<>();
        Barcode[] found = handle.detect(frame);
        for (int i = 0; i < found.length; i++) {
            items.append(i, found[i]);
        }
        return items;
    }

    @Override
    public boolean isOperational() {
        return handle.isOperational();
    }

    @Override
    public void receiveFrame(byte[] nv21, int width, int height, int rotationDegrees) {
        receiveFrame(new Frame.Builder()
                .setImageData(ByteBuffer.wrap(nv21), width, height, android.graphics.ImageFormat.NV21)
                .setRotation((rotationDegrees / 90) & 3)
                .build());
    }
}
