package unnamed;

import android.util.Log;

import com.google.common.flogger.backend.LogData;
import com.google.common.flogger.backend.LoggerBackend;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.logging.Level;

/**
 * The log backend fed from a provider: the provider's client (a context and its background
 * executor) is fetched on the first statement, and each statement is then appended, formatted, to
 * the app log in the client's files directory on that executor, so logging never waits for disk.
 */
public final class ProviderBackend implements LoggerInterface {
    private static final String TAG = "WifiSetupApp";
    private static final String LOG_FILE = "wifisetup_app_log";
    /** The file is started anew once it passes this size. */
    private static final long MAX_FILE_BYTES = 256 * 1024;

    private final Factory clientProvider;
    private volatile ContextClient client;

    public ProviderBackend(Factory clientProvider) {
        this.clientProvider = clientProvider;
    }

    private ContextClient client() {
        ContextClient current = client;
        if (current == null) {
            synchronized (this) {
                current = client;
                if (current == null) {
                    current = (ContextClient) clientProvider.get();
                    client = current;
                }
            }
        }
        return current;
    }

    @Override
    public LoggerBackend getLogger(String loggerName) {
        return new LoggerBackend() {
            @Override
            public String getLoggerName() {
                return loggerName;
            }

            @Override
            public boolean isLoggable(Level level) {
                return true;
            }

            @Override
            public void log(LogData data) {
                String line = data.getLevel() + " " + loggerName + ": " + LogBackend.format(data);
                ContextClient target = client();
                target.executor.execute(() -> append(new File(target.context.getFilesDir(), LOG_FILE), line));
            }

            @Override
            public void handleError(RuntimeException error, LogData data) {
                Log.e(TAG, "Failed to log a statement", error);
            }
        };
    }

    private static void append(File file, String line) {
        synchronized (ProviderBackend.class) {
            if (file.length() > MAX_FILE_BYTES) {
                file.delete();
            }
            try (Writer writer = new FileWriter(file, true)) {
                writer.write(line + "\n");
            } catch (IOException e) {
                Log.w(TAG, "Could not write the app log", e);
            }
        }
    }
}
