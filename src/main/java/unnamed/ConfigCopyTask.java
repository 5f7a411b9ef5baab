/*
 * Builds a new ConfigData from the source's mode, start time and end time, records that mode on
 * the connection, and delivers the new object to the result callback.
 */
package unnamed;

final class ConfigCopyTask extends IndicationResponseHandler {
    final DeviceConnection client;
    final ConfigSource source;

    public ConfigCopyTask(DeviceConnection connection, ResultCallback6 resultCallback, ConfigSource source) {
        super(connection, resultCallback);
        this.client = connection;
        this.source = source;
    }

    @Override
    public final void execute() {
        ConfigData config = new ConfigData();
        config.mode = this.source.mode;
        config.startTime = this.source.startTime;
        config.endTime = this.source.endTime;
        this.client.mode = config.mode;
        this.deliver(config);
    }
}
