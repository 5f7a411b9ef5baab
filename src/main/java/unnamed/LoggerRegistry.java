package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/** Process-wide logging state: the handler of failures inside logging (see LoggerDefaults). */
public final class LoggerRegistry {
    public static final LoggerRegistry instance = new LoggerRegistry();

    public final AtomicReference<Object> handler = new AtomicReference<>();

    private LoggerRegistry() {
    }
}
