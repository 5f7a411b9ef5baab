// Stand-in for the Play services feedback API (closed host code): only the members the app calls.
package com.google.android.gms.feedback;

import java.io.File;

/** The report a help or feedback request carries; X names who made it. */
public class ErrorReport {
    public FeedbackOptions options;
    public File cacheDir;
    public String X;

    public ErrorReport() {
    }

    public ErrorReport(FeedbackOptions options, File cacheDir) {
        this.options = options;
        this.cacheDir = cacheDir;
    }
}
