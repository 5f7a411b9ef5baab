/*
 * Hands the timer the application and this object, then reports startup events to it through
 * TaskRunnable2 kinds. Starts and resumes run kinds 2 and 3 at once on the calling thread, while
 * pre-draw and draw listeners are attached to just one activity's decor view.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Watches the first activity of the process for the startup timer: its first start, resume,
 * pre-draw and draw. The first draw unregisters these callbacks (TaskRunnable2 kind 0).
 */
public final class StartupActivityCallbacks implements Application.ActivityLifecycleCallbacks {
    private final StartupTimer timer;
    private boolean watchingDraw;

    public StartupActivityCallbacks(StartupTimer timer, Application application) {
        this.timer = timer;
        timer.application = application;
        timer.callbacks = this;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Only one activity is watched: once listeners are attached, or once a first draw time
        // (nonzero) is recorded, later activities are skipped.
        if (watchingDraw || timer.metrics.firstDrawTime != 0L) {
            return;
        }
        View decor = activity.getWindow() == null ? null : activity.getWindow().peekDecorView();
        // With no decor view yet, watchingDraw stays false, so the next created activity gets a
        // try.
        if (decor == null) {
            return;
        }
        watchingDraw = true;
        final ViewTreeObserver observer = decor.getViewTreeObserver();
        observer.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Removing from a dead observer throws, so the check guards it; removal makes kind
                // 1 run on only the first pre-draw.
                if (observer.isAlive()) {
                    observer.removeOnPreDrawListener(this);
                }
                new TaskRunnable2(timer, 1).run();
                // Returning true lets this frame's drawing go ahead.
                return true;
            }
        });
        observer.addOnDrawListener(new ViewTreeObserver.OnDrawListener() {
            @Override
            public void onDraw() {
                final ViewTreeObserver.OnDrawListener self = this;
                // A draw listener may not be removed while the draw runs, so both steps are posted.
                Scheduler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (observer.isAlive()) {
                            observer.removeOnDrawListener(self);
                        }
                    }
                });
                // Posted after the removal, so kind 0 runs on a later turn, outside the draw.
                Scheduler.post(new TaskRunnable2(timer, 0));
            }
        });
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Runs on every start reported here, not only the first activity's.
        new TaskRunnable2(timer, 2).run();
    }

    @Override
    public void onActivityResumed(Activity activity) {
        new TaskRunnable2(timer, 3).run();
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
