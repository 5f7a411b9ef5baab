// Stand-in for the Play services Vision Frame (closed host code): only the members the app calls.
package com.google.android.gms.vision;

import java.nio.ByteBuffer;

/** One camera image (its luminance plane first, as in NV21) with its size and rotation. */
public class Frame {
    private final ByteBuffer imageData;
    private final int width;
    private final int height;
    private final int rotation;

    private Frame(ByteBuffer imageData, int width, int height, int rotation) {
        this.imageData = imageData;
        this.width = width;
        this.height = height;
        this.rotation = rotation;
    }

    /** The image bytes; the first width*height bytes are the luminance plane. */
    public ByteBuffer getGrayscaleImageData() {
        return imageData;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /** Clockwise rotation in quarter turns (0-3). */
    public int getRotation() {
        return rotation;
    }

    /** Builds a Frame. */
    public static class Builder {
        private ByteBuffer imageData;
        private int width;
        private int height;
        private int rotation;

        public Builder setImageData(ByteBuffer data, int width, int height, int format) {
            this.imageData = data;
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder setRotation(int rotation) {
            this.rotation = rotation;
            return this;
        }

        public Frame build() {
            if (imageData == null) {
                throw new IllegalStateException("Missing image data");
            }
            return new Frame(imageData, width, height, rotation);
        }
    }
}
