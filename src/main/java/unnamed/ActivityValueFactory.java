package unnamed;

import android.app.Activity;
import android.content.Context;

import java.util.Optional;

/**
 * Values of the activity binding: id 0 hands out the activity as its Context, id 1 the activity
 * itself.
 */
public final class ActivityValueFactory implements Factory {
    private final Factory activityProvider;
    private final int id;

    public ActivityValueFactory(Factory activityProvider, int id) {
        this.activityProvider = activityProvider;
        this.id = id;
    }

    @Override
    public final Object get() {
        Activity activity = (Activity) activityProvider.get();
        if (id == 0) {
            return (Context) activity;
        }
        return activity;
    }

    /**
     * The value of this binding, empty when the component was built without an activity.
     */
    public final Optional getOptionalValue() {
        return Optional.ofNullable(activityProvider.get() == null ? null : get());
    }
}
