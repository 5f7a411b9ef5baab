package unnamed;

/**
 * Runs a task once every asynchronous step started with begin() has called complete() and the
 * starter has called end(). Steps and the starter run on the main thread.
 */
public final class TaskCompleter {
    private final Runnable onDone;
    private int pending;
    private boolean ended;
    private boolean done;

    public TaskCompleter(Runnable onDone) {
        this.onDone = onDone;
    }

    public final void begin() {
        pending++;
    }

    public final void complete() {
        pending--;
        finishIfReady();
    }

    public final void end() {
        ended = true;
        finishIfReady();
    }

    private void finishIfReady() {
        if (ended && pending <= 0 && !done) {
            done = true;
            onDone.run();
        }
    }
}
