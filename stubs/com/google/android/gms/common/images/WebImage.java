// Stand-in for the Play services web image (closed host code): only the members the app calls/uses.
package com.google.android.gms.common.images;

import android.net.Uri;

/** An image on the web (a Cast device's or app's icon): its address and its size in pixels. */
public final class WebImage {
    private final Uri url;
    private final int width;
    private final int height;

    public WebImage(Uri url) {
        this(url, 0, 0);
    }

    public WebImage(Uri url, int width, int height) {
        if (url == null) {
            throw new IllegalArgumentException("url cannot be null");
        }
        this.url = url;
        this.width = width;
        this.height = height;
    }

    public Uri getUrl() {
        return url;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
