package unnamed;

/**
 * The delayed end of DeviceSession.requestWithCallback: once the device had time to apply the
 * saved settings, the session's feature events are logged and the caller is told of the success.
 */
final class DelayedTask implements Runnable {
    final DelayedCallback owner;
    final BrightnessControl device;
    final boolean isFixed;
    final ScriptEnvironment pluginManager;
    final BootstrapEventLogger eventBuilder;
    final SetupEvent preEvent;
    final ResultCallback6 callback;

    public DelayedTask(DelayedCallback owner, BrightnessControl device, boolean isFixed, ScriptEnvironment pluginManager, BootstrapEventLogger eventBuilder, SetupEvent preEvent, ResultCallback6 callback, byte[] unused1, byte[] unused2, byte[] unused3) {
        this.owner = owner;
        this.device = device;
        this.isFixed = isFixed;
        this.pluginManager = pluginManager;
        this.eventBuilder = eventBuilder;
        this.preEvent = preEvent;
        this.callback = callback;
    }

    @Override
    public final void run() {
        owner.owner.sendFeatureFlags(pluginManager, eventBuilder, preEvent, isFixed ? 1 : 0);
        callback.onSuccess(null);
    }
}
