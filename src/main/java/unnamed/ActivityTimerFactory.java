package unnamed;

/**
 * Activity-level timer binding: hands out the application's timer. The activity and its config
 * are taken for the scope of the binding only.
 */
public final class ActivityTimerFactory implements Factory {
    private final Factory timerFactory;
    private final Factory activityProvider;
    private final Factory configProvider;

    public ActivityTimerFactory(Factory timerFactory, Factory activityProvider, Factory configProvider) {
        this.timerFactory = timerFactory;
        this.activityProvider = activityProvider;
        this.configProvider = configProvider;
    }

    @Override
    public final Object get() {
        return timerFactory.get();
    }
}
