// Stand-in for the Play services Cast API (closed host code): only the members the app calls.
package com.google.android.gms.cast;

/**
 * One item of a media queue. The app reads its fields under their short names: a is the media
 * info, d the start time, e the playback duration and f the preload time (seconds).
 */
public class MediaQueueItem {
    public Object a;
    public double d = Double.NaN;
    public double e = Double.POSITIVE_INFINITY;
    public double f;

    public MediaQueueItem() {
    }
}
