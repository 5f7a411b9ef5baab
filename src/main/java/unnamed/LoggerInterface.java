package unnamed;

import com.google.common.flogger.backend.LoggerBackend;

/** Where the app's log statements go: gives the backend for the logger of each class. */
public interface LoggerInterface {
    LoggerBackend getLogger(String loggerName);
}
