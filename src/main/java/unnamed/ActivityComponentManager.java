package unnamed;

import android.app.Activity;

/**
 * Component manager of an activity: builds the activity's ActivityComponent from the
 * application's component once and keeps it.
 */
public final class ActivityComponentManager extends ComponentManager {
    public ActivityComponentManager(Activity activity) {
        super(activity);
    }
}
