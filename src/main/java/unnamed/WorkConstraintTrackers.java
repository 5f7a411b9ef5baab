package unnamed;

import android.content.Context;

import java.util.Objects;

/**
 * The four device-state trackers of the background work scheduler that were merged into
 * ScriptEnvironment (charging, battery, network, storage). Nothing in the app builds it.
 */
public final class WorkConstraintTrackers {
    public final Object interpreter;
    public final Object variables;
    public final Object lockedNames;
    public final Object parent;

    public WorkConstraintTrackers(Context context, dy taskExecutor, byte[] bytes) {
        // Throws NullPointerException at once for a null context.
        context.getClass();
        amb chargingTracker = new amb(Objects.requireNonNull(context.getApplicationContext()), taskExecutor, null);
        amd batteryTracker = new amd(Objects.requireNonNull(context.getApplicationContext()), taskExecutor, null);
        Context applicationContext = context.getApplicationContext();
        applicationContext.getClass();
        ami networkTracker = amm.b(applicationContext, taskExecutor);
        amo storageTracker = new amo(Objects.requireNonNull(context.getApplicationContext()), taskExecutor, null);
        this.lockedNames = chargingTracker;
        this.variables = batteryTracker;
        this.parent = networkTracker;
        this.interpreter = storageTracker;
    }
}
