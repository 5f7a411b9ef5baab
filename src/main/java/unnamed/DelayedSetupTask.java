package unnamed;

/**
 * One poll of the device's setup status while DeviceSetupFragment2 waits for the device to join
 * the network: it reads the device's info, and StatusPollCallback either ends the wait or posts
 * this task again.
 */
final class DelayedSetupTask implements Runnable {
    final DeviceSetupFragment2 fragment;
    final SetupEvent statusRecord;
    final DeviceSession deviceSession;
    final AmbientSample network;
    final boolean isAmbientQuery;
    final int kind;

    public DelayedSetupTask(DeviceSetupFragment2 fragment, SetupEvent statusRecord, DeviceSession deviceSession, AmbientSample network, boolean isAmbientQuery, int kind) {
        this.fragment = fragment;
        this.statusRecord = statusRecord;
        this.deviceSession = deviceSession;
        this.network = network;
        this.isAmbientQuery = isAmbientQuery;
        this.kind = kind;
    }

    @Override
    public final void run() {
        DeviceSetupFragment2 fragment = this.fragment;
        BrightnessControl connection = fragment.getConnection();
        fragment.setActiveConnection(connection);
        // The same parts of the device's info as the connecting dialog reads.
        int params = fragment.deviceConfiguration.isConfigured() ? 16777198 : 16773102;
        connection.onLocaleChanged(params, null, false, new StatusPollCallback(fragment, statusRecord, deviceSession, network, isAmbientQuery));
    }
}
