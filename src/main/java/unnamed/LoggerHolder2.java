/*
 * Holds one shared LogSink, created when the class is first loaded.
 */
package unnamed;

public final class LoggerHolder2 {
    public static final LogSink logger = new LogSink();
}
