package com.google.android.libraries.wifisetup.qr;

import android.content.Context;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import java.io.IOException;

import unnamed.BarcodeListener;

/**
 * The camera preview of the QR scan screen: a SurfaceView showing the back camera. ScanQrFragment
 * sets the detector, the barcode listener and the overlay, asks for a layout, marks the start
 * as requested and calls start(); onPause calls stop(). The camera opens once the surface exists
 * (a start requested before that waits for it). Each preview frame (NV21) is handed to the
 * detector when it takes frames (FrameReceiver); the detector reports codes to its own
 * processor, so the listener and overlay are only kept here for it.
 */
public class CameraPreview extends ViewGroup implements SurfaceHolder.Callback {
    private static final String TAG = "CameraPreview";

    /** A detector that takes raw preview frames. */
    public interface FrameReceiver {
        void receiveFrame(byte[] nv21, int width, int height, int rotationDegrees);
    }

    public Object detector;
    public BarcodeListener barcodeListener;
    public BarcodeGraphicOverlay overlay;
    public boolean startRequested;

    private final SurfaceView surfaceView;
    private boolean surfaceAvailable;
    private Camera camera;

    public CameraPreview(Context context) {
        this(context, null);
    }

    public CameraPreview(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(this);
        addView(surfaceView);
    }

    /** Opens the camera and starts the preview, once a start was requested and the surface exists. */
    public void start() {
        if (!startRequested || !surfaceAvailable || camera != null) {
            return;
        }
        try {
            camera = Camera.open();
            if (camera == null) {
                Log.w(TAG, "No back-facing camera");
                return;
            }
            Camera.Parameters parameters = camera.getParameters();
            parameters.setPreviewFormat(ImageFormat.NV21);
            if (parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            }
            camera.setParameters(parameters);
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(surfaceView.getHolder());
            final Camera.Size size = parameters.getPreviewSize();
            camera.setPreviewCallback((data, previewCamera) -> {
                Object target = detector;
                if (target instanceof FrameReceiver && data != null) {
                    ((FrameReceiver) target).receiveFrame(data, size.width, size.height, 90);
                }
            });
            camera.startPreview();
            startRequested = false;
        } catch (IOException | RuntimeException e) {
            Log.w(TAG, "Could not start the camera preview", e);
            releaseCamera();
        }
    }

    /** Stops the preview and releases the camera. */
    public void stop() {
        releaseCamera();
    }

    private void releaseCamera() {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        surfaceView.layout(0, 0, right - left, bottom - top);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceAvailable = true;
        start();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceAvailable = false;
        releaseCamera();
    }
}
