// Stand-in for the Play services feedback API (closed host code): only the members the app calls.
package com.google.android.gms.feedback;

import android.graphics.Bitmap;
import android.os.Bundle;

import java.util.List;

/**
 * What a feedback report carries: the screenshot, the product data, the attached files, the
 * theme, the report's session id (q) and extra data computed while sending.
 */
public class FeedbackOptions {
    public final Bitmap screenshot;
    public final Bundle productData;
    public final List files;
    public final Object themeSettings;
    public final Object asyncData;
    public final String q;

    public FeedbackOptions(Bitmap screenshot, Bundle productData, List files, Object themeSettings, Object asyncData, String sessionId) {
        this.screenshot = screenshot;
        this.productData = productData;
        this.files = files;
        this.themeSettings = themeSettings;
        this.asyncData = asyncData;
        this.q = sessionId;
    }
}
