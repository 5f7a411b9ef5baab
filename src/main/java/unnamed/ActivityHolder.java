package unnamed;

/**
 * Holds the activity a client works for; null when it works for no activity.
 */
public class ActivityHolder {
    public final Object activity;

    public ActivityHolder(Object activity) {
        this.activity = activity;
    }
}
