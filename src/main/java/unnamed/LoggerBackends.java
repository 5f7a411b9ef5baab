package unnamed;

import com.google.common.flogger.backend.LogData;
import com.google.common.flogger.backend.LoggerBackend;
import com.google.common.flogger.backend.system.BackendFactory;
import com.google.common.flogger.backend.system.SimpleBackendFactory;

import java.util.concurrent.atomic.AtomicReference;
import java.util.logging.Level;

/**
 * Connects the app's loggers (Logger2) to the backend the application configures at start
 * (a LoggerInterface in backendRef). Loggers are made before that, so each gets a backend that
 * looks the configured one up on every statement; until it is set, statements go to the default
 * java.util.logging backend.
 */
public final class LoggerBackends extends BackendFactory {
    /** The configured LoggerInterface, set once by the application. */
    public static final AtomicReference<Object> backendRef = new AtomicReference<>();

    private static final LoggerBackends INSTANCE = new LoggerBackends();
    private static volatile int generation;

    private LoggerBackends() {
    }

    /**
     * Makes Flogger take every logger's backend from here. It must run before the first logger
     * is made (Flogger reads the property once), so the application base and Logger2 call it.
     */
    public static void install() {
        if (System.getProperty("flogger.backend_factory") == null) {
            System.setProperty("flogger.backend_factory", LoggerBackends.class.getName() + "#getInstance");
        }
    }

    /** Flogger's entry point (system property flogger.backend_factory). */
    public static BackendFactory getInstance() {
        return INSTANCE;
    }

    /** Called once backendRef is set: loggers drop the default backend and use the configured one. */
    public static void initialize() {
        generation++;
    }

    @Override
    public LoggerBackend create(String loggerName) {
        return new Late(loggerName);
    }

    private static final class Late extends LoggerBackend {
        private final String loggerName;
        private LoggerBackend delegate;
        private int delegateGeneration = -1;

        Late(String loggerName) {
            this.loggerName = loggerName;
        }

        private synchronized LoggerBackend delegate() {
            if (delegate == null || delegateGeneration != generation) {
                Object configured = backendRef.get();
                delegate = configured instanceof LoggerInterface
                        ? ((LoggerInterface) configured).getLogger(loggerName)
                        : SimpleBackendFactory.getInstance().create(loggerName);
                delegateGeneration = generation;
            }
            return delegate;
        }

        @Override
        public String getLoggerName() {
            return loggerName;
        }

        @Override
        public boolean isLoggable(Level level) {
            return delegate().isLoggable(level);
        }

        @Override
        public void log(LogData data) {
            delegate().log(data);
        }

        @Override
        public void handleError(RuntimeException error, LogData data) {
            Object handler = LoggerRegistry.instance.handler.get();
            if (handler instanceof LoggerDefaults) {
                ((LoggerDefaults) handler).handle(error, data);
            } else {
                delegate().handleError(error, data);
            }
        }
    }
}
