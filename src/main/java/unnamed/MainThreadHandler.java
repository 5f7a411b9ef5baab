package unnamed;

import android.os.Handler;
import android.os.Looper;

/** A Handler on the given looper (mostly the main one), optionally with a message callback. */
public class MainThreadHandler extends Handler {
    public MainThreadHandler(Looper looper) {
        super(looper);
    }

    public MainThreadHandler(Looper looper, Handler.Callback callback) {
        super(looper, callback);
    }
}
