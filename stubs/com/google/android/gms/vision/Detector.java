// Stand-in for the Play services Vision Detector (closed host code): only the members the app calls.
package com.google.android.gms.vision;

import android.util.SparseArray;

/** Finds items in frames and hands each frame's results to the processor set on it. */
public abstract class Detector<T> {
    private final Object processorLock = new Object();
    private Processor<T> processor;

    /** Finds the items in one frame, keyed by id. */
    public abstract SparseArray<T> detect(Frame frame);

    /** Whether the detector can run now (its dependencies are present). */
    public boolean isOperational() {
        return true;
    }

    /** Sets the processor for the results, releasing any previous one. */
    public void setProcessor(Processor<T> newProcessor) {
        synchronized (processorLock) {
            if (processor != null) {
                processor.release();
            }
            processor = newProcessor;
        }
    }

    /** Detects in the frame and hands the results to the processor. */
    public void receiveFrame(Frame frame) {
        SparseArray<T> items = detect(frame);
        synchronized (processorLock) {
            if (processor != null) {
                processor.receiveDetections(new Detections<>(items));
            }
        }
    }

    /** Releases the processor. */
    public void release() {
        synchronized (processorLock) {
            if (processor != null) {
                processor.release();
                processor = null;
            }
        }
    }

    /** Receives the results of each frame. */
    public interface Processor<T> {
        void release();

        void receiveDetections(Detections<T> detections);
    }

    /** The items found in one frame. */
    public static class Detections<T> {
        private final SparseArray<T> detectedItems;

        public Detections(SparseArray<T> detectedItems) {
            this.detectedItems = detectedItems;
        }

        public SparseArray<T> getDetectedItems() {
            return detectedItems;
        }
    }
}
