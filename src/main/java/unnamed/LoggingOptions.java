package unnamed;

import java.util.logging.Level;

/** Options of one log backend: the lowest level it writes. */
public final class LoggingOptions {
    public Level level = Level.INFO;

    public LoggingOptions() {
    }
}
