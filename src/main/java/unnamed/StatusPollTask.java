package unnamed;

/**
 * One poll of the device's connection status after the setup changed its network (posted by
 * DeviceSetupFragment2.pollConnectionStatus every 500 ms until the deadline): it reads the
 * device's info, and ReconfigureCallback hands the reported connection mode back to
 * pollConnectionStatus, which ends the wait or posts the next poll.
 */
final class StatusPollTask implements Runnable {
    private final DeviceSetupFragment2 fragment;
    /** elapsedRealtime at which polling gives up. */
    private final long deadline;
    private final int kind;

    public StatusPollTask(DeviceSetupFragment2 fragment, long deadline, int kind) {
        this.fragment = fragment;
        this.deadline = deadline;
        this.kind = kind;
    }

    @Override
    public final void run() {
        DeviceSetupFragment2 fragment = this.fragment;
        // A cancelled setup stops polling.
        if (fragment.cancelled) {
            return;
        }
        BrightnessControl connection = fragment.getConnection();
        fragment.setActiveConnection(connection);
        // The same parts of the device's info as the other status reads.
        int params = fragment.deviceConfiguration.isConfigured() ? 16777198 : 16773102;
        connection.onLocaleChanged(params, null, false, new ReconfigureCallback(fragment, deadline));
    }
}
