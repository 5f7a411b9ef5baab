package unnamed;

/** The startup moments of {@link StartupTimer}, in elapsed-realtime millis (0 = not yet). */
public final class StartupMetrics {
    public long createEndTime;
    public long firstStartTime;
    public long firstResumeTime;
    public long firstPreDrawTime;
    public long firstDrawTime;
    public final StartupMarks marks = new StartupMarks();
}
