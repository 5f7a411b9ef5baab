// Stand-in for the Play services Vision barcode detector handle (closed host code): decodes with ZXing.
package com.google.android.gms.vision.barcode.internal.client;

import android.content.Context;

import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.nio.ByteBuffer;

/** The detector behind BarcodeDetector: reads QR codes from a frame's luminance bytes. */
public class BarcodeDetectorHandle {
    /**
     * Decodes only QR codes, through ZXing, and finds at most one a frame; it ignores the context,
     * so isOperational is always true. The Play services detector reads many formats and several
     * codes a frame, and it may not be operational yet.
     */
    private final BarcodeDetectorOptions options;
    private final QRCodeReader reader = new QRCodeReader();

    public BarcodeDetectorHandle(Context context, BarcodeDetectorOptions options) {
        this.options = options;
    }

    public boolean isOperational() {
        return true;
    }

    /** The QR codes in the frame (none or one); other formats are not read. */
    public synchronized Barcode[] detect(Frame frame) {
        if (options.barcodeFormats != 0 && (options.barcodeFormats & Barcode.QR_CODE) == 0) {
            return new Barcode[0];
        }
        ByteBuffer buffer = frame.getGrayscaleImageData();
        int width = frame.getWidth();
        int height = frame.getHeight();
        byte[] data;
        if (buffer.hasArray() && buffer.arrayOffset() == 0) {
            data = buffer.array();
        } else {
            data = new byte[buffer.remaining()];
            buffer.duplicate().get(data);
        }
        if (width <= 0 || height <= 0 || data.length < width * height) {
            return new Barcode[0];
        }
        try {
            Result result = reader.decode(new BinaryBitmap(new HybridBinarizer(
                    new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false))));
            return new Barcode[] {new Barcode(Barcode.QR_CODE, result.getText(), result.getText())};
        } catch (NotFoundException | ChecksumException | FormatException e) {
            return new Barcode[0];
        } finally {
            reader.reset();
        }
    }
}
