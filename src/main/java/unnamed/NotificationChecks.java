/*
 * Answers whether the app may post notifications by asking NotificationManagerCompat for the given
 * context.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

/** Whether the user lets the app show notifications. */
public final class NotificationChecks {
    /**
     * The system's default channel importance, kept as a constant.
     */
    public static final int defaultImportance = NotificationManager.IMPORTANCE_DEFAULT;

    private NotificationChecks() {
    }

    public static boolean areNotificationsEnabled(Context context, NotificationManager notificationManager) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }
}
