package unnamed;

/**
 * Activity-level binding: each get() makes the activity's launch callback over the activity,
 * with the activity's config and timer.
 */
public final class AnimationEndCallbackFactory implements Factory {
    private final Factory activityProvider;
    private final Factory configProvider;
    private final Factory timerProvider;

    public AnimationEndCallbackFactory(Factory activityProvider, Factory configProvider, Factory timerProvider) {
        this.activityProvider = activityProvider;
        this.configProvider = configProvider;
        this.timerProvider = timerProvider;
    }

    @Override
    public final AnimationEndCallback get() {
        return new AnimationEndCallback(activityProvider.get(), configProvider.get(), timerProvider.get());
    }

    @Override
    public final AnimationEndCallback provide() {
        return get();
    }
}
