package unnamed;

import android.app.Activity;
import android.content.Intent;

/**
 * Posted to the main looper by the help launcher (kind 17, the only one used): opens the help
 * page's fallback VIEW intent from the activity the launcher holds.
 */
final class LaunchTask implements Runnable {
    private final PlacesHelper launcher;
    private final Intent intent;
    private final int kind;

    LaunchTask(PlacesHelper launcher, Intent intent, int kind, Object unused1, Object unused2, Object unused3, Object unused4) {
        this.launcher = launcher;
        this.intent = intent;
        this.kind = kind;
    }

    @Override
    public final void run() {
        ((Activity) launcher.first).startActivity(intent);
    }
}
