/*
 * Handles availability messages on the creating thread's looper, or on the main looper when that
 * thread has none. Message 1 rechecks availability through the owner and shows an error
 * notification only for codes that the user can resolve. Any other message is logged as unknown.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

final class ErrorHandler extends MainThreadHandler {

    private final Context appContext;

    final AvailabilityChecker owner;

    public ErrorHandler(AvailabilityChecker owner, Context ctx) {
        super(Looper.myLooper() == null ? Looper.getMainLooper() : Looper.myLooper());
        this.owner = owner;
        appContext = ctx.getApplicationContext();
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                int code = owner.checkAvailability(appContext);
                if (ErrorCodes.isUserResolvable(code)) {
                    // The resolution is requested with tag "n" and the application context
                    // captured at construction.
                    owner.showErrorNotification(appContext, code, owner.getErrorResolution(appContext, code, "n"));
                }
                break;
            default:
            	int what = msg.what;
                Log.w("GoogleApiAvailability", new StringBuilder(50).append(
                        "Don't know how to handle this message: ").append(
                        what).toString());
                break;
        }
    }
}
