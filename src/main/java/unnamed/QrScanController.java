package unnamed;

import android.content.Context;

/** Holds what the QR scanning screen's camera and detector need: the app context and the screen. */
public final class QrScanController {
    public static final String TAG = "QrScanController";

    public final Context context;
    /** The scanning screen; set when its view is created, before scanning starts. */
    public QrScanHost host;

    public QrScanController(Context context) {
        this.context = context;
    }
}
