package unnamed;

/** Which startup moments of {@link StartupTimer} have been recorded. */
public final class StartupMarks {
    public boolean isStarted;
    public boolean isCreated;
    public boolean createEnd;
    public boolean firstStart;
    public boolean firstResume;
    public boolean firstPreDraw;
    public boolean firstDraw;
}
