package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/** Set once the application has configured its log backends; a second configuration fails. */
public final class LoggerConfiguration {
    public static final AtomicBoolean configured = new AtomicBoolean(false);

    private LoggerConfiguration() {
    }
}
