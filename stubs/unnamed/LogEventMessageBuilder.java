// Stand-in for the Play services Clearcut log event proto's builder (closed host code): only the members called.
package unnamed;

/** Writers call copyOnWrite() and then set fields on instance; build() hands out a copy. */
public final class LogEventMessageBuilder {
    public LogEventMessage instance = new LogEventMessage();

    public void copyOnWrite() {
    }

    public LogEventMessageBuilder setEventCode(int eventCode) {
        instance.eventCode = eventCode;
        return this;
    }

    public Object build() {
        return instance.copy();
    }
}
