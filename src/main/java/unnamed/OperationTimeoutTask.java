package unnamed;

import com.google.android.libraries.nest.weavekit.DeviceManager;

/** Runs clean up actions when an operation times out. */
final class OperationTimeoutTask implements Runnable {
    private final DeviceOperation operation;
    private final long timeoutMillis;
    final DeviceManagerImpl manager;

    /**
     * timeoutMillis is used only for the log entry and the exception that reports the timeout.
     */
    public OperationTimeoutTask(DeviceManagerImpl manager, DeviceOperation operation, long timeoutMillis) {
        this.manager = manager;
        this.operation = operation;
        this.timeoutMillis = timeoutMillis;
    }

    @Override
    public void run() {
        // Logs which operation timed out and the timeout it was given.
        DeviceManagerImpl.LOGGER.atWarning().withSiteId(720).logObjectAndLong(operation, timeoutMillis);

        // Close the device manager while a no-op handler is installed, restore the
        // regular handler, then report the timeout through it.
        final DeviceManagerImpl manager = this.manager;
        // Drops queued handler work first, so nothing posted for the operation runs after the
        // timeout.
        manager.mainHandler.removeCallbacksAndMessages(null);
        // Any completion raised by close() goes to the no-op handler. If it reached
        // operationTracker, that handler would get the close result before the timeout error.
        manager.weaveDeviceManager.setCompletionHandler(new NoOpCompletionHandler());
        manager.weaveDeviceManager.close();
        // The regular handler must be restored before the error below, or the timeout would go to
        // the no-op handler.
        manager.weaveDeviceManager.setCompletionHandler(manager.operationTracker);
        // Reported through the regular handler's onError, so the timeout arrives the same way a
        // failure from the device does.
        this.manager.operationTracker.onError(new DeviceManager.OperationTimedOutException(
            operation, timeoutMillis));
    }
}
