/*
 * Memory callback that passes every trim level on to a RequestDispatcher, remembers the last level
 * other than UI_HIDDEN, and reports a pressure fraction for five levels through LoggerHolder2.
 */
package unnamed;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;

public final class MemoryTrimmer implements CacheFactory
{
    private final RequestDispatcher trimTarget;

    public int lastTrimLevel;

    @Override
    public final void onTrimMemory(int level)
    {
        trimTarget.trimMemory(level);

        // UI_HIDDEN only signals that the UI went to the background, so it does not replace the
        // recorded level.
        if (level != TRIM_MEMORY_UI_HIDDEN)
            lastTrimLevel = level;

        double pressure;
        // Unlisted levels such as UI_HIDDEN or BACKGROUND hit the default case and return without
        // reporting; running moderate gives 0.5 and complete gives 0.05.
        switch (level)
        {
            case TRIM_MEMORY_RUNNING_MODERATE:
                pressure = 0.5d;
                break;

            case TRIM_MEMORY_RUNNING_LOW:
                pressure = 0.25d;
                break;

            case TRIM_MEMORY_RUNNING_CRITICAL:
                pressure = 0.1d;
                break;

            case TRIM_MEMORY_MODERATE:
                pressure = 0.3d;
                break;

            case TRIM_MEMORY_COMPLETE:
                pressure = 0.05d;
                break;

            default:
                return;
        }
        LoggerHolder2.logger.report(pressure);
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig)
    {
        // getClass() throws NullPointerException for a null configuration, which makes it a null
        // check.
        newConfig.getClass();
    }

    @Override
    public final void onLowMemory()
    {
    }

    public MemoryTrimmer(RequestDispatcher trimTarget)
    {
        // Same null check for the dispatcher; a null one fails here, at construction, rather than
        // on the first trim.
        trimTarget.getClass();

        this.trimTarget = trimTarget;

        // -1 means no trim level has been recorded yet.
        lastTrimLevel = -1;
    }
}
