/*
 * Three fixed callables chosen by mode. Mode 0 returns a one-item list holding a wifisetup_app_log
 * attachment, mode 1 returns a new DefaultConfig on each call, and any other mode returns null.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

import java.util.concurrent.Callable;

public final class LogCallable implements Callable {
    public static final LogCallable nullResult = new LogCallable(2);
    public static final LogCallable defaultConfig = new LogCallable(1);
    public static final LogCallable appLogAttachment = new LogCallable(0);
    private final int mode;

    @Override
    public final Object call() {
        switch (this.mode) {
            case 0:
                LogSink logger = LoggerHolder2.logger;
                byte[] bytes1 = "".getBytes();
                // TaskFactory mode 0 submits this callable. The attachment is built from a string
                // literal here, not from the log file that TaskFactory reads in its other mode.
                return ImmutableList.of(new ScriptEnvironment("wifisetup_app_log", bytes1));
            case 1:
                return new DefaultConfig();
            default:
                return null;
        }
    }

    public LogCallable(int index) {
        this.mode = index;
    }
}
