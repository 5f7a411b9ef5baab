package unnamed;

import java.util.concurrent.TimeUnit;

/** Settings of the coroutine scheduler's work stealing (QueueHolder's task queue). */
public final class SchedulerSettings {
    /**
     * How long a task must have waited in another worker's queue before it may be stolen:
     * 100 microseconds.
     */
    public static final long minDelayNanos = TimeUnit.MICROSECONDS.toNanos(100);

    private SchedulerSettings() {
    }
}
