package unnamed;

/**
 * Callback of a task DeviceSetupFragment2 schedules on its device connection
 * (runWithConnection): once the connection is ready the task's runnable runs; a failed
 * connection only logs, the runnable then does not run. Kind 0 is the only kind in use.
 */
public final class ConnectionTaskCallback implements ResultCallback6 {
    private static final Logger2 LOGGER = Logger2.forEnclosingClass();

    public final DeviceSetupFragment2 fragment;
    public final Runnable task;
    private final int kind;

    public ConnectionTaskCallback(DeviceSetupFragment2 fragment, Runnable task, int kind) {
        this.fragment = fragment;
        this.task = task;
        this.kind = kind;
    }

    @Override
    public final void onSuccess(Object result) {
        task.run();
    }

    @Override
    public final void onFailure(ResultCode resultCode) {
        LOGGER.atWarning().log("Connection task (kind %d) not run: %s", kind, resultCode);
    }
}
