// Stand-in for the Play services feedback API (closed host code): only the members the app calls.
package com.google.android.gms.feedback;

/** A file attached to a feedback report: its bytes, MIME type and file name. */
public class FileTeleporter {
    public final byte[] bytes;
    public final String mimeType;
    public final String fileName;

    public FileTeleporter(byte[] bytes, String mimeType, String fileName) {
        this.bytes = bytes;
        this.mimeType = mimeType;
        this.fileName = fileName;
    }
}
