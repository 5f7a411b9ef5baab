/*
 * Bundles what one setup session needs: metrics, the device name, its DeviceRecord and an
 * executor, plus a new empty DeviceInfo per instance. The class logger is created once, with tag
 * "bkg".
 */
package unnamed;

public final class SetupSession {
    public final String deviceName;
    public final ScriptEnvironment metrics;
    public final DeviceRecord device;
    public final Executor3 executor;
    public final DeviceInfo appInfo;
    public static final Logger2 logger;

    public SetupSession(ScriptEnvironment scriptEnvironment, String deviceName, DeviceRecord deviceRecord, Executor3 executor3, final byte[] removedInput, final byte[] removedInput2) {
        this.metrics = scriptEnvironment;
        this.deviceName = deviceName;
        this.device = deviceRecord;
        this.executor = executor3;
        this.appInfo = new DeviceInfo();
    }

    static {
        logger = Logger2.create("bkg");
    }
}
