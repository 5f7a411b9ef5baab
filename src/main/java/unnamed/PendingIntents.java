package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

/** PendingIntents handed to other apps. */
public final class PendingIntents {
    private PendingIntents() {
    }

    /** An immutable PendingIntent that starts the intent's activity. */
    public static PendingIntent create(Context context, Intent intent) {
        return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
    }
}
