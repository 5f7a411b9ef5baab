package unnamed;

/**
 * Writes a logged event to the sink of the WifiSetupLogger that took it, under that logger's tag.
 */
public final class LogPublisher {
    private LogPublisher() {
    }

    /** entry holds the logger (first) and the event (second). */
    public static void publish(LogEvent event, Pair2 entry) {
        WifiSetupLogger logger = (WifiSetupLogger) entry.first;
        logger.logger.logInfo(logger.tag + ": " + event);
    }
}
