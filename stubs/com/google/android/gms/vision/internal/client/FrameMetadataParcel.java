// Stand-in for the Play services Vision API (closed host code): only the members the app calls.
package com.google.android.gms.vision.internal.client;

/** The size, id, timestamp and rotation of one camera frame handed to a detector. */
public class FrameMetadataParcel {
    public final int width;
    public final int height;
    public final int id;
    public final long timestampMillis;
    public final int rotation;

    public FrameMetadataParcel(int width, int height, int id, long timestampMillis, int rotation) {
        this.width = width;
        this.height = height;
        this.id = id;
        this.timestampMillis = timestampMillis;
        this.rotation = rotation;
    }
}
