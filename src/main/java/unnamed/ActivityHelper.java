package unnamed;

import android.app.Activity;

/**
 * Provider of the Play services help client of one activity, chosen by kind (0: help).
 */
public final class ActivityHelper implements Factory {
    private final Activity activity;
    private final int kind;

    public ActivityHelper(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    /**
     * A help or feedback request needs the activity it is made from.
     */
    public static void ensureReady(Activity activity) {
        if (activity == null) {
            throw new NullPointerException("activity");
        }
    }

    @Override
    public final ApiClient get() {
        return new ApiClient(activity, null, null, null, null, null, null);
    }
}
