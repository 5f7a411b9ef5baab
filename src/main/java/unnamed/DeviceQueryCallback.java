package unnamed;

/**
 * Continuation of DeviceSession.fetchDetails: after the device saved the session's settings, the
 * session's feature events are logged and the caller gets the connection mode the setup goes on
 * with. Failures pass straight through.
 */
final class DeviceQueryCallback implements ResultCallback6 {
    final DeviceSession owner;
    final ScriptEnvironment pluginManager;
    final BootstrapEventLogger eventBuilder;
    final SetupEvent preEvent;
    final ResultCallback6 callback;
    final ConnectionMode connectionMode;

    public DeviceQueryCallback(DeviceSession owner, ScriptEnvironment pluginManager, BootstrapEventLogger eventBuilder, SetupEvent preEvent, ResultCallback6 callback, ConnectionMode connectionMode, byte[] unused1, byte[] unused2, byte[] unused3) {
        this.owner = owner;
        this.pluginManager = pluginManager;
        this.eventBuilder = eventBuilder;
        this.preEvent = preEvent;
        this.callback = callback;
        this.connectionMode = connectionMode;
    }

    @Override
    public final void onSuccess(Object result) {
        owner.sendFeatureFlags(pluginManager, eventBuilder, preEvent, 0);
        callback.onSuccess(connectionMode);
    }

    @Override
    public final void onFailure(ResultCode resultCode) {
        callback.onFailure(resultCode);
    }
}
