package unnamed;

/**
 * A task in a worker's queue of the coroutine scheduler kept in QueueHolder: when it was
 * submitted (System.nanoTime) and its context, whose mode 1 marks a blocking task.
 */
public abstract class ScheduledTask implements Runnable {
    public long submissionTime;
    public TaskMode taskContext;

    protected ScheduledTask(long submissionTime, TaskMode taskContext) {
        this.submissionTime = submissionTime;
        this.taskContext = taskContext;
    }

    /** The context of a task: mode 0 for a non-blocking task, 1 for a blocking one. */
    public static final class TaskMode {
        public static final TaskMode NON_BLOCKING = new TaskMode(0);
        public static final TaskMode BLOCKING = new TaskMode(1);

        public final int mode;

        public TaskMode(int mode) {
            this.mode = mode;
        }
    }
}
